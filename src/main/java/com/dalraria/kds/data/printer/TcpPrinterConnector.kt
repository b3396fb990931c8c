/*
 * Sends a byte buffer to a network printer over a raw TCP socket on the IO dispatcher and returns
 * the outcome as a Result instead of throwing. Each call opens a new socket, writes and flushes
 * the buffer, then closes the stream and socket in finally, so no connection is kept between
 * calls.
 */
package com.dalraria.kds.data.printer

import com.dalraria.kds.domain.printer.PrinterConnector
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TcpPrinterConnector(
    private val ipAddress: String,
    private val port: Int = 9100
) : PrinterConnector {

    override suspend fun print(data: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
        var outputStream: OutputStream? = null
        var socket: Socket? = null
        try {
            socket = Socket()
            socket.connect(InetSocketAddress(ipAddress, port), 3000) // 3-sec connection timeout
            outputStream = socket.getOutputStream()
            
            outputStream.write(data)
            outputStream.flush()
            
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller gets only this fixed message naming the address; the underlying cause is
            // printed above.
            Result.failure(Exception("Failed to print to $ipAddress. Is the printer on and connected?"))
        } finally {
            try {
                outputStream?.close()
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
