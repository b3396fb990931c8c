/*
 * Lists the items of one order with a checkbox each and shows their special instructions as chips.
 * Each submitted list of DashboardItem is diffed by DiffCallback. ItemViewHolder.bind writes the
 * name, quantity and delivered state. The checkbox listener, set once per holder, passes the item
 * at the holder's position and the box's new state to onCheckboxClicked. The caller decides what
 * to do with a tap. The list shows the change only when a new list is submitted.
 */
package com.dalraria.kds.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.databinding.ItemKotDetailBinding
import com.dalraria.kds.domain.model.DashboardItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class KotDetailAdapter(
    private val onCheckboxClicked: (DashboardItem, Boolean) -> Unit
) : ListAdapter<DashboardItem, KotDetailAdapter.ItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemKotDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val binding: ItemKotDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        
        init {
            // The listener is attached once per holder, so it reads the item at the holder's
            // current position rather than the item captured by a bind call, because holders are
            // reused for different rows. A click listener reports only taps, not the isChecked
            // set by bind.
            binding.itemStatusCheckbox.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or its layout is
                // pending. This guard keeps getItem from being called with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItem(adapterPosition)
                    // By the time a click listener runs, the tap has already toggled the box, so
                    // isChecked is the state the user asked for.
                    onCheckboxClicked(item, binding.itemStatusCheckbox.isChecked)
                }
            }
        }

        fun bind(item: DashboardItem) {
            binding.itemNameText.text = item.name
            // A quantity of 3 is shown as "x3".
            binding.quantityText.text = "x${item.quantity}"
            
            // Set checkbox state
            binding.itemStatusCheckbox.isChecked = item.isDelivered

            // Display special instructions chips
            populateSpecialInstructions(item)
        }

        private fun populateSpecialInstructions(item: DashboardItem) {
            val chipGroup: ChipGroup = binding.specialInstructionsChipGroup
            // Holders are reused, so the chips of the previous row must be cleared first.
            // Otherwise they would pile up under the new item.
            chipGroup.removeAllViews()

            // Blank entries are dropped. For example, ["", "no onion"] gives one chip.
            val instructions = item.specialInstructions.filter { it.isNotBlank() }
            
            if (instructions.isNotEmpty()) {
                chipGroup.visibility = View.VISIBLE
                instructions.forEach { text ->
                    chipGroup.addView(createInstructionChip(text))
                }
            } else {
                // GONE removes the group from layout, so a row with no instructions takes no space
                // for it.
                chipGroup.visibility = View.GONE
            }
        }

        /**
         * Builds a display-only chip with the red colors and the standard stroke width taken from
         * resources.
         */
        private fun createInstructionChip(text: String): Chip {
            val context = binding.root.context
            return Chip(context).apply {
                this.text = text
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.dalraria_red_light_bg)
                )
                chipStrokeWidth = context.resources.getDimension(R.dimen.stroke_width_standard)
                chipStrokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.dalraria_red_accent)
                )
                setTextColor(ContextCompat.getColor(context, R.color.dalraria_red_accent))
                // The chip takes no taps and cannot be checked, so it acts only as a label.
                isClickable = false
                isCheckable = false
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
        override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            // Rows are matched by id, so a change in delivered state updates the existing row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
            // A row is rebound whenever any field differs under DashboardItem's equals.
            return oldItem == newItem
        }
    }
}
