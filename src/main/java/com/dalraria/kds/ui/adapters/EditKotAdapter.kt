/*
 * Draws the rows of an edited order ticket. Items marked REMOVED show as struck-through text; all
 * other items show as a normal row with name, quantity, delivered checkbox, veg marker and
 * special-instruction tags. bind first hides every optional group and clears strike-through, then
 * shows only what the item's editStatus and editType call for. This matters because a recycled
 * holder still carries the look of the item it showed before. The two private helpers rebuild the
 * instruction tags inside a container whose first child comes from the layout.
 */
package com.dalraria.kds.ui.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.databinding.ItemEditedKotBinding
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.EditStatus

class EditKotAdapter : ListAdapter<DashboardItem, EditKotAdapter.EditKotViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditKotViewHolder {
        val binding =
            ItemEditedKotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditKotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditKotViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class EditKotViewHolder(private val binding: ItemEditedKotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardItem) {
            val context = itemView.context

            // Reset visibility
            binding.normalItemGroup.visibility = View.GONE
            binding.removedItemGroup.visibility = View.GONE
            binding.editStatusChip.visibility = View.GONE
            binding.specialInstructionsContainer.visibility = View.GONE
            // Setting paintFlags to 0 clears every paint flag, not only strike-through, before the
            // REMOVED branch may add it back.
            binding.removedItemNameText.paintFlags = 0 // Reset strike-through

            // Set quantity background
            if (item.editType == 1) {
                // Only editType 1 changes the quantity background and text color; other types get
                // the layout's own look back, as holders are recycled.
                binding.quantityText.setBackgroundResource(R.drawable.bg_special_instruction_edited)
                binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.quantityText.setBackgroundResource(R.drawable.bg_quantity)
                binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.dalraria_text_primary))
            }

            // REMOVED is matched first, so the edit chip below appears for every status other than
            // NONE and REMOVED.
            when (item.editStatus) {
                EditStatus.REMOVED -> {
                    binding.removedItemGroup.visibility = View.VISIBLE
                    // For example, name "Fries" with quantity 2 gives "Fries x2" with a line
                    // through it.
                    binding.removedItemNameText.text = "${item.name} x${item.quantity}"
                    // The flag is OR-ed in so the other flags already on the paint are kept.
                    binding.removedItemNameText.paintFlags = binding.removedItemNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                else -> {
                    binding.normalItemGroup.visibility = View.VISIBLE
                    binding.itemNameText.text = item.name
                    binding.quantityText.text = "x${item.quantity}"
                    binding.statusCheckbox.isChecked = item.isDelivered
                    binding.vegIndicator.setImageResource(if (item.isVeg) R.drawable.ic_veg_indicator else R.drawable.ic_non_veg_indicator)

                    // Populate special instructions
                    populateSpecialInstructions(item)

                    // Show edit status chip if it's not "NONE"
                    if (item.editStatus != EditStatus.NONE) {
                        binding.editStatusChip.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Clears the tags left by an earlier bind, then adds one TextView per instruction.
         * editType 2 or 3 switches the tags to the edited background with white text.
         */
        private fun populateSpecialInstructions(item: DashboardItem) {
            val container = binding.specialInstructionsContainer
            // Keeps child 0, which comes from the layout, and removes only the views added by
            // earlier binds. The container must have at least that one child.
            container.removeViews(1, container.childCount - 1)

            val isEdited = item.editType == 2 || item.editType == 3

            // Only the first entry is tested. For example, ["", "no onion"] hides every tag, while
            // ["no onion", ""] shows both, including an empty tag.
            if (item.specialInstructions.isNotEmpty() && !item.specialInstructions.first().isBlank()) {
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
                // These padding values are raw pixels, while the start margin above comes from a
                // dimension resource.
                setPadding(12, 6, 12, 6)
                textSize = 12f
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
        /**
         * Items are matched by id, and any change in their data triggers a rebind.
         */
        override fun areItemsTheSame(old: DashboardItem, new: DashboardItem) = old.id == new.id
        override fun areContentsTheSame(old: DashboardItem, new: DashboardItem) = old == new
    }
}
