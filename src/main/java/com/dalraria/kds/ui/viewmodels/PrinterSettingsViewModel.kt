/*
 * Drives the printer settings screen by keeping one PrinterSettingsUiState in a StateFlow that
 * each action replaces through copy. On creation it follows the repository's stored default
 * printer and prompt setting, and writes each new pair into the state. Full discovery merges the
 * network, Bluetooth and USB result flows into one list that replaces the old one. Single-type
 * discovery appends one type's results to the current list instead. Both kinds of discovery
 * collapse printers that share an address. Selection and the prompt toggle only change the state
 * until onSaveSettings writes them through the repository.
 */
package com.dalraria.kds.ui.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.domain.printer.Printer
import com.dalraria.kds.domain.printer.PrinterType
import com.dalraria.kds.domain.repository.PrinterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PrinterSettingsViewModel @Inject constructor(
    private val printerRepository: PrinterRepository
) : ViewModel() {

    /**
     * Changes go through update, which applies each copy to the latest value.
     */
    private val _uiState = MutableStateFlow(PrinterSettingsUiState())
    val uiState: StateFlow<PrinterSettingsUiState> = _uiState.asStateFlow()
    /**
     * Tracks only the full three-type discovery, so a repeated call can cancel it; single-type
     * discovery is not kept here.
     */
    private var discoveryJob: Job? = null

    init {
        loadInitialSettings()
    }

    fun discoverAllPrinters() {
        Log.d("PrinterSettingsVM", "Starting discovery for all printer types.")
        // The error is cleared now, and isDiscovering stays true until the combined flow first
        // emits.
        _uiState.update { it.copy(isDiscovering = true, error = null) }

        val networkFlow = printerRepository.discoverPrinters(PrinterType.NETWORK)
        val bluetoothFlow = printerRepository.discoverPrinters(PrinterType.BLUETOOTH)
        val usbFlow = printerRepository.discoverPrinters(PrinterType.USB)

        // Nothing is emitted until each of the three sources has produced at least one result, and
        // after that any new result from one source rebuilds the whole list from the latest of all
        // three. A new full discovery cancels the previous one.
        discoveryJob?.cancel()
        discoveryJob = combine(networkFlow, bluetoothFlow, usbFlow) { networkResult, bluetoothResult, usbResult ->
            val allPrinters = mutableListOf<Printer>()
            // Only the first error reported by any source is kept
            var firstError: String? = null

            // Results are added network first, then Bluetooth, then USB, so on a shared address
            // the network entry is the one distinctBy keeps.
            networkResult.fold(
                onSuccess = { allPrinters.addAll(it) },
                onFailure = { if (firstError == null) firstError = it.message }
            )
            bluetoothResult.fold(
                onSuccess = { allPrinters.addAll(it) },
                onFailure = { if (firstError == null) firstError = it.message }
            )
            usbResult.fold(
                onSuccess = { allPrinters.addAll(it) },
                onFailure = { if (firstError == null) firstError = it.message }
            )
            Pair(allPrinters, firstError)
        }.onEach { (printers, error) ->
            _uiState.update {
                // distinctBy keeps the first printer per address: network [A@x] with Bluetooth
                // [B@x] gives [A@x].
                it.copy(
                    discoveredPrinters = printers.distinctBy { p -> p.address },
                    isDiscovering = false,
                    error = error
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Does not touch discoveryJob or the existing error, so each call starts its own collector
     * alongside any running one.
     */
    fun discoverPrinters(type: PrinterType) {
        Log.d("PrinterSettingsVM", "Starting discovery for type: $type")
        _uiState.update { it.copy(isDiscovering = true) }
        // Each success merges into the list already shown, with earlier entries winning on a
        // shared address: current [A@x] plus [B@x, C@y] gives [A@x, C@y]. A failure keeps the list
        // and sets error.
        printerRepository.discoverPrinters(type)
            .onEach { result ->
                result.fold(
                    onSuccess = {
                        _uiState.update { currentState ->
                            currentState.copy(
                                discoveredPrinters = (currentState.discoveredPrinters + it).distinctBy { p -> p.address },
                                isDiscovering = false
                            )
                        }
                    },
                    onFailure = { error ->
                        _uiState.update { it.copy(isDiscovering = false, error = error.message) }
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    private fun loadInitialSettings() {
        viewModelScope.launch {
            // Lives as long as the ViewModel. Once both values have emitted, any later change to
            // either overwrites selectedPrinter and alwaysPrompt, which replaces an unsaved
            // choice.
            combine(
                printerRepository.getDefaultPrinter(),
                printerRepository.getAlwaysPromptSetting()
            ) { defaultPrinter, alwaysPrompt ->
                _uiState.update {
                    it.copy(
                        selectedPrinter = defaultPrinter,
                        alwaysPrompt = alwaysPrompt
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Changes only the state; nothing is stored until onSaveSettings.
     */
    fun onPrinterSelected(printer: Printer) {
        _uiState.update { it.copy(selectedPrinter = printer) }
    }

    fun onAlwaysPromptToggled(isChecked: Boolean) {
        _uiState.update { it.copy(alwaysPrompt = isChecked) }
    }

    /**
     * Returns the Job so a caller can wait until both writes finish.
     */
    fun onSaveSettings(): Job {
        return viewModelScope.launch {
            // With no printer selected, the stored default is left as it was, but the prompt
            // setting is still saved. Read once: saving the printer re-emits the stored prompt
            // setting into the state (see loadInitialSettings) before it is saved.
            val state = _uiState.value
            state.selectedPrinter?.let { printerRepository.saveDefaultPrinter(it) }
            printerRepository.saveAlwaysPromptSetting(state.alwaysPrompt)
        }
    }

    /**
     * Leaves the discovered list and the discovery flag unchanged.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
}
