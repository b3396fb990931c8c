/*
 * Shows a full-screen dialog with the details of one dashboard item and lets the user print its
 * KOT. The item id arrives in the fragment arguments through newInstance. onViewCreated looks the
 * item up in the current UI state of the activity-scoped DashboardViewModel, fills the views
 * through bindItemDetails and populateSpecialInstructions, and wires the buttons. The view binding
 * exists only between onCreateView and onDestroyView, so every binding access must stay inside
 * that span. Printing calls viewModel.printKot with the item's kotId and then dismisses the
 * dialog.
 */
package com.dalraria.kds.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogPrintKotBinding
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import com.google.android.material.chip.Chip
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PrintKotDialogFragment : DialogFragment() {

    private var _binding: DialogPrintKotBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so this dialog reads the same state as other fragments of
     * that activity.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    companion object {
        private const val ARG_ITEM_ID = "item_id"
        const val TAG = "PrintKotDialog"

        // Passes the id through arguments rather than a constructor so that it survives when the
        // system recreates the fragment.
        fun newInstance(itemId: Int): PrintKotDialogFragment {
            val fragment = PrintKotDialogFragment()
            val args = Bundle()
            args.putInt(ARG_ITEM_ID, itemId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the look comes only from the given
        // theme and the layout.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dalraria_FilterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPrintKotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen in both directions, and the centre animation
        // is applied to it.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.attributes?.windowAnimations = R.style.DialogAnimationCenter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is missing, so this early return happens only when there
        // are no arguments at all.
        val detailItemId = arguments?.getInt(ARG_ITEM_ID) ?: return
        
        // Find item by ID
        val state = viewModel.uiState.value
        // Reads a single snapshot of the state. Later state changes do not rebind these views.
        val detailItem = state.items.find { it.id == detailItemId }
        
        // If no item matches, nothing is bound, and the check below closes the dialog.
        detailItem?.let { bindItemDetails(it) }

        // When the current state has no matching item, the dialog closes instead of showing empty
        // views.
        val itemId = arguments?.getInt(ARG_ITEM_ID) ?: run {
            dismiss()
            return
        }
        val item = viewModel.uiState.value.items.find { it.id == itemId }
        if (item == null) {
            dismiss()
            return
        }

        binding.closeButton.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener { dismiss() }

        binding.printKotButton.setOnClickListener {
            // Sends the kotId of the item captured at lookup time, not one read again from the
            // state.
            viewModel.printKot(item.kotId)
            dismiss()
        }
    }

    private fun bindItemDetails(item: DashboardItem) {
        // Veg/Non-veg indicator
        binding.vegIndicator.setImageResource(
            if (item.isVeg) R.drawable.ic_veg_indicator 
            else R.drawable.ic_non_veg_indicator
        )

        binding.itemNameText.text = item.name
        binding.tableText.text = item.tableName
        binding.captainText.text = item.captain
        // For example, a quantity of 3 is shown as "x3".
        binding.quantityText.text = "x${item.quantity}"

        // Format times
        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
        binding.orderTimeValue.text = item.orderTime?.format(timeFormatter)
        binding.serviceTimeValue.text = "${item.serviceTimeMinutes} Min"

        // Calculate time since ordered
        item.orderTime?.let { orderTime ->
            val duration = Duration.between(orderTime, LocalDateTime.now()).toMinutes()
            binding.durationValue.text = "$duration Min"
        } ?: run {
            binding.orderTimeValue.text = "N/A"
        }

        // Apply overdue styling
        if (item.isOverdue) {
            binding.durationValue.setBackgroundResource(R.drawable.bg_duration_overdue)
            binding.durationValue.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            binding.durationValue.background = null
            binding.durationValue.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.dalraria_dark_surface)
            )
        }

        // Populate special instructions
        populateSpecialInstructions(item)
    }

    private fun populateSpecialInstructions(item: DashboardItem) {
        // Clears old chips first so that binding again does not duplicate them.
        binding.specialInstructionsChipGroup.removeAllViews()

        // Keep only non-blank special instructions
        val allInstructions = item.specialInstructions.filter { it.isNotBlank() }

        if (allInstructions.isNotEmpty()) {
            binding.specialInstructionsChipGroup.visibility = View.VISIBLE
            binding.noInstructionsText.visibility = View.GONE

            allInstructions.forEach { instruction ->
                binding.specialInstructionsChipGroup.addView(createInstructionChip(instruction))
            }
        } else {
            binding.specialInstructionsChipGroup.visibility = View.GONE
            binding.noInstructionsText.visibility = View.VISIBLE
        }
    }

    /**
     * The chips only display text; they cannot be clicked or checked.
     */
    private fun createInstructionChip(text: String): Chip {
        return Chip(requireContext()).apply {
            this.text = text
            setTextAppearance(R.style.NoteChip)
            chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.dalraria_red_primary)
            )
            isClickable = false
            isCheckable = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive, because the
        // fragment can outlive its view.
        _binding = null
    }
}
