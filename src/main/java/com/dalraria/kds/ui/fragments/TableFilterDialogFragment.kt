package com.dalraria.kds.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogTableFilterBinding
import com.dalraria.kds.ui.adapters.TableFilterAdapter
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// The dialog works on the ViewModel of the screen that shows it (the activity's for the dashboard,
// which shares that one), so the fragment manager can also rebuild it, e.g. after a rotation.
class TableFilterDialogFragment : DialogFragment() {

    private val viewModel: DashboardViewModel by viewModels({
        requireParentFragment().let { if (it is DashboardFragment) requireActivity() else it }
    })

    private var _binding: DialogTableFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var tableAdapter: TableFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame so the custom theme and full-screen layout
        // control the look.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dalraria_FilterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTableFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog size to match its parent (full screen).
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeDialogState()
        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun setupRecyclerView() {
        // Selection updates the shared ViewModel before dismissing, so the dashboard sees the
        // chosen table after close.
        tableAdapter = TableFilterAdapter { selectedTableName ->
            viewModel.onTableSelected(selectedTableName)
            dismiss() // Close the dialog after a selection is made.
        }
        binding.tableGridRecyclerView.adapter = tableAdapter
    }

    private fun observeDialogState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so no binding access happens
            // while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tableFilterDialogState.collectLatest { state ->
                    // Show the shimmer while loading, otherwise the table grid.
                    binding.shimmerViewContainer.isVisible = state.isLoading
                    binding.tableGridRecyclerView.isVisible = !state.isLoading

                    // The list is left untouched while loading, so the grid keeps its last
                    // contents until fresh summaries arrive.
                    if (!state.isLoading) {
                        tableAdapter.submitList(state.summaries)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    companion object {
        const val TAG = "TableFilterDialog"
    }
}
