package com.dalraria.kds.data.printer

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsbPrinterConnector(
    private val usbManager: UsbManager,
    private val usbDevice: UsbDevice
) {
    // Sends raw bytes to the printer over the first interface's bulk OUT endpoint
    suspend fun print(data: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
        // Find Bulk OUT endpoint (Standard for Printers)
        var writeEndpoint: UsbEndpoint? = null
        // Only interface 0 is searched; the first bulk OUT endpoint found wins.
        val intf = usbDevice.getInterface(0)
        
        for (i in 0 until intf.endpointCount) {
            val ep = intf.getEndpoint(i)
            if (ep.type == UsbConstants.USB_ENDPOINT_XFER_BULK && 
                ep.direction == UsbConstants.USB_DIR_OUT) {
                writeEndpoint = ep
                break
            }
        }
        
        // Without a bulk OUT endpoint, endpoint 0 is used whatever its type or direction.
        if (writeEndpoint == null) {
             // Fallback
             writeEndpoint = intf.getEndpoint(0)
        }

        val connection: UsbDeviceConnection? = usbManager.openDevice(usbDevice)
        if (connection == null) {
            // No interface has been claimed yet, so there is nothing to release here.
            return@withContext Result.failure(Exception("Failed to open USB device."))
        }

        // Claim Interface
        connection.claimInterface(intf, true)
        
        // The transfer times out after 5000 ms; the interface is released and the connection
        // closed on every exit path.
        try {
            // Send Data; a negative count means the transfer failed or timed out.
            if (connection.bulkTransfer(writeEndpoint, data, data.size, 5000) < 0) Result.failure(Exception("USB transfer failed or timed out."))
            else Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        } finally {
            // Cleanup
            connection.releaseInterface(intf)
            connection.close()
        }
    }
}
