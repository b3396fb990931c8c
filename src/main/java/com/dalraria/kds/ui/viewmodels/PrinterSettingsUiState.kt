/*
 * Immutable state of the printer settings screen, replaced through copy on every change.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.printer.Printer

data class PrinterSettingsUiState(
    val discoveredPrinters: List<Printer> = emptyList(),
    val selectedPrinter: Printer? = null,
    val alwaysPrompt: Boolean = false,
    val isDiscovering: Boolean = false,
    val error: String? = null
)
