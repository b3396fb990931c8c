/*
 * Shows a list of dashboard items in a centred dialog with a header, a per-item print action and a
 * close button. newInstance packs the title, button text and item list into the arguments bundle.
 * onViewCreated reads the title and items back, picks the red "deleted" styling when the title
 * matches exactly, and hands the items to ItemUpdateAdapter. The adapter's print callback opens a
 * nested print dialog. The view binding is only usable between onCreateView and onDestroyView.
 */
package com.dalraria.kds.ui.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogItemUpdateBinding
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.ui.adapters.ItemUpdateAdapter
import com.dalraria.kds.ui.fragments.PrintKotDialogFragment
import java.io.Serializable

/**
 * A reusable dialog for displaying summary lists of items, such as "Deleted Items".
 */
class ItemUpdateDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BUTTON_TEXT = "arg_button_text"
        private const val ARG_ITEMS = "arg_items"

        /**
         * Builds the dialog through arguments rather than constructor parameters, so the values
         * survive the fragment being recreated by the system.
         */
        fun newInstance(
            title: String,
            buttonText: String,
            items: List<DashboardItem>
        ): ItemUpdateDialogFragment {
            return ItemUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_BUTTON_TEXT, buttonText)
                    // The list must be a Serializable implementation at runtime, or this cast
                    // throws ClassCastException.
                    putSerializable(ARG_ITEMS, items as Serializable)
                }
            }
        }
    }

    private var _binding: DialogItemUpdateBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the platform title bar, since the layout draws its own header.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dalraria_FilterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogItemUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Uses the whole device screen width rather than the window's width. For example, 1080
            // px gives (1080 * 0.85).toInt() = 918 px.
            val desiredWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.85).toInt()
            setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimationCenter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = requireArguments().getString(ARG_TITLE)
        // The safe cast yields null if the key is missing or holds a non-list. The element type is
        // not checked, so a list of other objects only fails later when an element is used as a
        // DashboardItem.
        val items = requireArguments().getSerializable(ARG_ITEMS) as? List<DashboardItem>

        // The mode is chosen by exact string equality, so any other spelling or a translated title
        // gets the default styling and keeps the action column.
        val isDeletedItemsDialog = title == "Deleted Items"

        // Configure UI for specific dialog types
        binding.dialogTitle.text = title
        if (isDeletedItemsDialog) {
            binding.dialogHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dalraria_red_primary))
            binding.viewHeaderColumns.actionHeader.visibility = View.GONE
        }

        // The print dialog is shown on childFragmentManager, so it is tied to this dialog's
        // lifecycle.
        val adapter = ItemUpdateAdapter(
            onPrintClick = { itemToPrint ->
                // When the print button is clicked, open the print KOT dialog.
                PrintKotDialogFragment.newInstance(itemToPrint.id)
                    .show(childFragmentManager, "PrintKotDialog")
                // This dialog stays open after printing.
            },
            isDeleted = isDeletedItemsDialog
        )
        // The adapter and layout manager are attached before the list is submitted, so the first
        // submission can be laid out.
        binding.itemsUpdateRecyclerView.adapter = adapter
        binding.itemsUpdateRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter.submitList(items)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed, because the fragment can outlive its view.
        _binding = null
    }
}
