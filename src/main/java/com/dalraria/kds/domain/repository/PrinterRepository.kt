/*
 * Declares printer settings and printer hardware access. Two preferences, the default printer and
 * the always-prompt flag, are read as Flows and written through matching suspend setters.
 * Discovery by PrinterType and printing of raw bytes to one printer return Kotlin Result values
 * instead of plain data.
 */
package com.dalraria.kds.domain.repository

import com.dalraria.kds.domain.printer.Printer
import com.dalraria.kds.domain.printer.PrinterType
import kotlinx.coroutines.flow.Flow

/**
 * An interface for printer-related data operations.
 * This defines the contract for managing printer settings and interacting
 * with the physical printer hardware.
 */
interface PrinterRepository {
    /**
     * Retrieves a Flow that emits the current default printer setting.
     */
    fun getDefaultPrinter(): Flow<Printer?>

    /**
     * Retrieves a Flow that emits the user's "always prompt" setting.
     */
    fun getAlwaysPromptSetting(): Flow<Boolean>

    /**
     * Saves the given printer as the default printer.
     */
    suspend fun saveDefaultPrinter(printer: Printer)
    /**
     * Persists the flag that getAlwaysPromptSetting emits. Callers see the new value through that
     * Flow, because this setter returns nothing.
     */
    suspend fun saveAlwaysPromptSetting(shouldPrompt: Boolean)

    /**
     * Discovers available printers of a given type.
     * @return A Flow that emits a list of discovered printers or an error.
     */
    fun discoverPrinters(type: PrinterType): Flow<Result<List<Printer>>>

    /**
     * Sends print data to the specified printer.
     * @param kotData The byte array to be printed.
     * @param printer The printer to send the data to.
     * @return A Result indicating the success or failure of the print operation.
     */
    suspend fun print(kotData: ByteArray, printer: Printer): Result<Unit>
}
