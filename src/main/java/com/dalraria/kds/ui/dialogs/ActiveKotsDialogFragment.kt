/*
 * Shows active KOTs in a frameless side panel docked to the end of the screen. It uses a
 * DashboardViewModel scoped to the host activity and asks it to fetch when the view is created. It
 * then collects kotUiState while started and renders the loading, empty or list state. Tapping an
 * item passes it back to that shared view model, and the close button dismisses the panel.
 */
package com.dalraria.kds.ui.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogActiveKotsBinding
import com.dalraria.kds.ui.adapters.KotAdapter
import com.dalraria.kds.ui.viewmodels.ActiveKotsUiState
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import kotlinx.coroutines.launch

class ActiveKotsDialogFragment : DialogFragment() {
    private var _binding: DialogActiveKotsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var kotAdapter: KotAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the frameless style and theme apply to
        // it.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dalraria_SlideFromRightDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogActiveKotsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Sized here because the dialog window exists by onStart. The panel takes 40% of the
        // system display width at full height, docked to the end edge; a 1080 px wide display
        // gives 432 px.
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = (displayMetrics.widthPixels * 0.40).toInt()
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.END)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests fresh data each time the view is created; results arrive through kotUiState.
        viewModel.fetchActiveKots()

        // setupRecyclerView must come before observeKotsState, because render uses the lateinit
        // kotAdapter.
        setupRecyclerView()
        observeKotsState()

        binding.closePanelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        kotAdapter = KotAdapter {kot ->
            Log.d("ActiveKotsDialogFragment", "Item clicked: " + kot.toString())
            val dashboardItem = kot.dashboardItem
            Log.d("ActiveKotsDialogFragment", "Item Items : " + kot.toString() + "  , "+ dashboardItem)
            // Hands the tapped item and its dashboardItem to the shared view model, which decides
            // what to show; this dialog opens nothing itself.
            viewModel.showEditKotDialog(kot, kot.dashboardItem)
        }
        binding.activeKotsRecyclerView.adapter = kotAdapter
        binding.activeKotsRecyclerView.layoutManager =
            LinearLayoutManager(binding.activeKotsRecyclerView.context)
    }

    private fun observeKotsState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view's lifecycle falls below STARTED and relaunched
            // when it returns, and it ends with the view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.kotUiState.collect { uiState ->
                    render(uiState)

                }
            }
        }
    }


    private fun render(state: ActiveKotsUiState) {
        if (state.isLoading) {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.activeKotsRecyclerView.visibility = View.GONE
            binding.kotsEmptyViewStub.visibility = View.GONE
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
            // An error shows the same empty view as an empty list. submitList runs only for a
            // non-empty list, so on error or empty data the adapter keeps its previous items,
            // hidden behind the empty view.
            if (state.error != null) {
                binding.activeKotsRecyclerView.visibility = View.GONE
                binding.kotsEmptyViewStub.visibility = View.VISIBLE
            } else {
                if (state.kots.isEmpty()) {
                    binding.activeKotsRecyclerView.visibility = View.GONE
                    binding.kotsEmptyViewStub.visibility = View.VISIBLE
                } else {
                    binding.activeKotsRecyclerView.visibility = View.VISIBLE
                    binding.kotsEmptyViewStub.visibility = View.GONE
                    kotAdapter.submitList(state.kots)
                }
            }
        }
    }


}
