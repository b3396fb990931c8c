package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.domain.printer.KOTBuilder
import com.dalraria.kds.domain.repository.PrinterRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

/**
 * Use case to handle the logic for printing a Kitchen Order Ticket (KOT).
 * It orchestrates building the KOT, finding a printer, and initiating the print job.
 */
class PrintKOTUseCase @Inject constructor(
    private val printerRepository: PrinterRepository,
    private val kotBuilder: KOTBuilder,
) {
    /**
     * Prepares the print data and determines the appropriate print action.
     */
    suspend fun preparePrintAction(
        kot: Kot,
        items: List<DashboardItem>,
        title: String
    ): PrintAction {
        // 1. Build the KOT byte array.
        val kotData = kotBuilder.build(kot, items, title)

        // 2. Get the user's default printer and the alwaysPrompt setting.
        val defaultPrinter = printerRepository.getDefaultPrinter().first()
        // Both settings are read once from their flows, so later changes do not affect this
        // decision.
        val alwaysPrompt = printerRepository.getAlwaysPromptSetting().first()

        // 3. Decide which action to take.
        return when {
            // A missing default printer wins over the prompt setting, sending the user to settings
            // even when alwaysPrompt is true.
            defaultPrinter == null -> PrintAction.NavigateToSettings
            // The built KOT data is discarded for both non-direct outcomes; the caller must build
            // again after a printer is chosen.
            alwaysPrompt -> PrintAction.PromptForPrinter
            else -> PrintAction.PrintDirectly(kotData, defaultPrinter)
        }
    }

    /**
     * Executes the print job on the specified printer.
     */
    suspend fun executePrint(action: PrintAction.PrintDirectly): Result<Unit> {
        // Failures are returned as a Result from the repository rather than thrown.
        return printerRepository.print(action.kotData, action.printer)
    }
}
