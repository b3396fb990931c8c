/*
 * Lists the items shown in the edited-items dialog, each with its name, an "x" quantity, and one
 * chip per non-blank special instruction. The holder is a nested class rather than inner, since it
 * uses nothing from the adapter. Rows are diffed by id for identity and by full equality for
 * content.
 */
package com.dalraria.kds.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.databinding.ItemEditedDialogBinding
import com.dalraria.kds.domain.model.DashboardItem
import com.google.android.material.chip.Chip

class EditedItemsAdapter : ListAdapter<DashboardItem, EditedItemsAdapter.EditedItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditedItemViewHolder {
        val binding = ItemEditedDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditedItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EditedItemViewHolder(private val binding: ItemEditedDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardItem) {
            binding.itemNameText.text = item.name
            binding.quantityText.text = "x${item.quantity}"

            // The chip group is emptied before refilling, because a recycled holder still holds
            // the chips from its previous item.
            binding.specialInstructionsChipGroup.removeAllViews()
            item.specialInstructions
                .filter { it.isNotBlank() }
                .forEach { instruction ->
                    binding.specialInstructionsChipGroup.addView(createInstructionChip(instruction))
                }
        }

        /**
         * The chips only display text. They are made neither clickable nor checkable, so a tap
         * does nothing and no check state is shown.
         */
        private fun createInstructionChip(text: String): Chip {
            val context = binding.root.context
            return Chip(context).apply {
                this.text = text
                // Set background and text color
                chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dalraria_blue_light_bg))
                chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dalraria_blue_accent))
                setTextColor(ContextCompat.getColor(context, R.color.dalraria_blue_accent))

                isClickable = false
                isCheckable = false
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
        override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            return oldItem == newItem
        }
    }
}
