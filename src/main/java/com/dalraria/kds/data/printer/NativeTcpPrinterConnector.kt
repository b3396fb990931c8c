/*
 * Sends a byte buffer to a network printer over a new TCP connection for each call, on the IO
 * dispatcher, and returns either success or the caught exception as a failed Result.
 */
package com.dalraria.kds.data.printer

import com.dalraria.kds.domain.printer.PrinterConnector
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends raw bytes over a plain TCP socket; the address is "ip" or "ip:port", port 9100 when absent.
 */
class NativeTcpPrinterConnector(
    private val address: String
) : PrinterConnector {

    override suspend fun print(data: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
        val host = address.substringBefore(":")
        // For "host:9200" the port is 9200; for "host" substringAfter gives "" and the port falls
        // back to 9100. A non-numeric port such as "host:abc" also gets 9100.
        val port = address.substringAfter(":", "").toIntOrNull() ?: 9100
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), 3000)
                socket.getOutputStream().write(data)
                socket.getOutputStream().flush()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
