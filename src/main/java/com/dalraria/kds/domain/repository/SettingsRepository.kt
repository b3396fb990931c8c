/*
 * Declares print preferences as Flows with suspend setters: print-on-submit, saved and default
 * PrinterInfo, and copy count.
 */
package com.dalraria.kds.domain.repository

import com.dalraria.kds.domain.model.PrinterInfo
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun isPrintOnSubmitEnabled(): Flow<Boolean>
    suspend fun setPrintOnSubmit(isEnabled: Boolean)
    fun getSavedPrinters(): Flow<List<PrinterInfo>>
    suspend fun savePrinters(printers: List<PrinterInfo>)
    /**
     * Nullable, unlike the copy count, because no default printer may be saved.
     */
    fun getDefaultPrinter(): Flow<PrinterInfo?>
    suspend fun saveDefaultPrinter(printer: PrinterInfo)
    fun getNumberOfCopies(): Flow<Int>
    suspend fun setNumberOfCopies(count: Int)
}
