/*
 * Sends a byte buffer to a Bluetooth printer chosen by hardware address, on the IO dispatcher, and
 * reports success or the caught exception as a Result. Each call opens, writes, flushes and closes
 * its own socket, so nothing is held between prints.
 */
package com.dalraria.kds.data.printer

import android.bluetooth.BluetoothAdapter
import com.dalraria.kds.domain.printer.PrinterConnector
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends raw bytes to a bonded Bluetooth printer over an RFCOMM socket using the Serial Port Profile.
 */
class BluetoothPrinterConnector(
    private val adapter: BluetoothAdapter,
    private val address: String
) : PrinterConnector {

    override suspend fun print(data: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address; the catch
            // below turns that into a failed Result.
            val device = adapter.getRemoteDevice(address)
            // use closes the socket even when connect or write throws.
            device.createRfcommSocketToServiceRecord(SPP_UUID).use { socket ->
                socket.connect()
                socket.outputStream.write(data)
                socket.outputStream.flush()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    private companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
