package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.printer.Printer

/**
 * The outcome of preparing a print; only PrintDirectly carries data, and only it can be passed to
 * executePrint.
 */
sealed class PrintAction {
    // Print the KOT data directly on the given printer
    data class PrintDirectly(val kotData: ByteArray, val printer: Printer) : PrintAction()
    
    // Ask the user to choose a printer
    object PromptForPrinter : PrintAction()
    
    // For when no printer is configured, navigate to settings
    object NavigateToSettings : PrintAction()
}
