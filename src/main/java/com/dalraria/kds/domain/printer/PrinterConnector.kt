package com.dalraria.kds.domain.printer

// Contract for printer connectors that send raw bytes.
interface PrinterConnector {
    /**
     * Takes a complete byte payload such as KOTBuilder.build output; failures are returned in the
     * Result.
     */
    suspend fun print(data: ByteArray): Result<Unit>
}
