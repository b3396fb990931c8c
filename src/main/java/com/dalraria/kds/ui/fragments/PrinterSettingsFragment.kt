/*
 * Printer settings screen: lists the printers found by PrinterSettingsViewModel in a dropdown,
 * holds the "ask every time" switch and saves both as the defaults used for KOT printing.
 * Discovery starts when the view is created and again from the refresh button; the progress bar
 * follows isDiscovering, errors are shown once as a Toast and then cleared, and saving returns to
 * the previous screen.
 */
package com.dalraria.kds.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dalraria.kds.databinding.FragmentPrinterSettingsBinding
import com.dalraria.kds.domain.printer.Printer
import com.dalraria.kds.ui.viewmodels.PrinterSettingsUiState
import com.dalraria.kds.ui.viewmodels.PrinterSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrinterSettingsFragment : Hilt_PrinterSettingsFragment() {

    private var _binding: FragmentPrinterSettingsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PrinterSettingsViewModel by viewModels()

    /**
     * The printers behind the dropdown rows, in the same order, so a picked position maps back to
     * its Printer.
     */
    private var shownPrinters: List<Printer> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrinterSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.printerSpinner.setOnItemClickListener { _, _, position, _ ->
            viewModel.onPrinterSelected(shownPrinters[position])
        }
        binding.promptEveryTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAlwaysPromptToggled(isChecked)
        }
        binding.refreshButton.setOnClickListener {
            viewModel.discoverAllPrinters()
        }
        binding.saveSettingsButton.setOnClickListener {
            // Leaving clears the view model, which would cancel a save still running in its scope.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onSaveSettings().join()
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> renderUi(state) }
            }
        }

        viewModel.discoverAllPrinters()
    }

    private fun renderUi(state: PrinterSettingsUiState) {
        binding.discoveryProgress.isVisible = state.isDiscovering

        if (state.discoveredPrinters != shownPrinters) {
            shownPrinters = state.discoveredPrinters
            val names = shownPrinters.map { "${it.name} (${it.address})" }
            binding.printerSpinner.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, names)
            )
        }
        // filter = false keeps the whole list in the dropdown instead of filtering it by this text.
        binding.printerSpinner.setText(state.selectedPrinter?.let { "${it.name} (${it.address})" } ?: "", false)

        binding.promptEveryTimeSwitch.isChecked = state.alwaysPrompt

        state.error?.let {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            viewModel.clearError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
