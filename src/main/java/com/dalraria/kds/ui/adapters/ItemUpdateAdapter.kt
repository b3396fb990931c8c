/*
 * Shows item rows in a dialog, each with name, quantity, kitchen, captain, table and
 * special-instruction tags. A print button on each row passes that row's item to onPrintClick. The
 * isDeleted flag is fixed when the adapter is built and handed to every holder. It switches the
 * whole list to the deleted look: the print button is hidden, the background is red, and a delete
 * icon replaces the veg marker. Instruction tags are rebuilt on each bind, just as in
 * EditKotAdapter.
 */
package com.dalraria.kds.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.databinding.ItemDialogRowBinding
import com.dalraria.kds.domain.model.DashboardItem

class ItemUpdateAdapter(
    private val onPrintClick: (DashboardItem) -> Unit,
    private val isDeleted: Boolean = false
) : ListAdapter<DashboardItem, ItemUpdateAdapter.ItemUpdateViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemUpdateViewHolder {
        val binding = ItemDialogRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the adapter-wide flag, so all rows in one adapter share the same
        // deleted or normal look.
        return ItemUpdateViewHolder(binding, isDeleted)
    }

    override fun onBindViewHolder(holder: ItemUpdateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemUpdateViewHolder(
        private val binding: ItemDialogRowBinding,
        private val isDeleted: Boolean = false
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardItem) {
            // Basic item info
            binding.itemNameText.text = item.name
            binding.quantityText.text = "x${item.quantity}"
            binding.kitchenText.text = item.kitchen
            binding.captainText.text = item.captain
            binding.tableText.text = item.tableName

            // Populate special instructions
            populateSpecialInstructions(item)

            // Show print button only for non-deleted items
            binding.actionPrintButton.visibility =
                if (!isDeleted) View.VISIBLE else View.GONE

            // The listener is replaced on every bind, so it captures the item currently shown
            // rather than one from an earlier bind.
            binding.actionPrintButton.setOnClickListener {
                onPrintClick(item)
            }

            // Veg/Non-veg indicator
            binding.vegIndicator.setImageResource(
                if (item.isVeg) R.drawable.ic_veg_indicator else R.drawable.ic_non_veg_indicator
            )

            // Different styling for deleted items
            if (isDeleted) {
                // No else branch resets these colours. Every holder of this adapter shares the
                // same isDeleted value, so a recycled row never needs to switch between looks.
                binding.itemRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.notification_red_bg
                    )
                )
                // This must come after the veg or non-veg image is set above, because it
                // overwrites that image for deleted rows.
                binding.vegIndicator.setImageResource(R.drawable.ic_delete)
                binding.vegIndicator.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.dalraria_red_primary)
                )
            }
        }

        private fun populateSpecialInstructions(item: DashboardItem) {
            val container = binding.specialInstructionsContainer
            val notesText = binding.notesText

            // Show the main notes label
            notesText.visibility = View.VISIBLE

            // Remove dynamically added views, keeping the first child
            container.removeViews(1, container.childCount - 1)

            // For editType 2 or 3, every tag gets the edited background with white text; other
            // types get the plain blue style.
            val isEdited = item.editType == 2 || item.editType == 3

            // Only the first entry is checked. A list such as ["", "less salt"] shows nothing, and
            // ["less salt", ""] shows both tags.
            if (item.specialInstructions.isNotEmpty() && !item.specialInstructions.first()
                    .isBlank()
            ) {
                container.visibility = View.VISIBLE
                item.specialInstructions.forEach { instruction ->
                    container.addView(createInstructionTextView(instruction, isEdited))
                }
            } else {
                container.visibility = View.GONE
            }
        }

        private fun createInstructionTextView(text: String, isEdited: Boolean): TextView {
            val context = itemView.context
            return TextView(context).apply {
                this.text = text
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_small)
                }
                background = if (isEdited) {
                    ContextCompat.getDrawable(context, R.drawable.bg_special_instruction_edited)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_special_instruction)
                }
                setTextColor(if (isEdited) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.dalraria_blue_accent))
                // The padding is set in raw pixels, not scaled by screen density.
                setPadding(12, 6, 12, 6)
                textSize = 12f
            }
        }
    }

    /**
     * Rows are matched by id and rebound whenever any field of the item differs.
     */
    class DiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
        override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            return oldItem == newItem
        }
    }
}
