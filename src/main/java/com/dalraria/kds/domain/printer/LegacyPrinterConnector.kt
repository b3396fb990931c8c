package com.dalraria.kds.domain.printer

// Interface for printers that take raw String commands
interface LegacyPrinterConnector {
    /**
     * Sends a string rather than bytes; failures come back in the Result instead of being thrown.
     */
    suspend fun printLegacyString(text: String): Result<Unit>

}
