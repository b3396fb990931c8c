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
import com.dalraria.kds.databinding.ItemDashboardBinding
import com.dalraria.kds.domain.model.DashboardItem

/**
 * Rows of the pending, delivered and deleted item lists. The checkbox mirrors item.isSelected and
 * forwards taps to onItemSelectedClick; a tap on the row (or on the delete button of a row marked
 * for delete, editType -1) goes to onItemRowClick.
 */
class DashboardItemsAdapter(
    private val onItemSelectedClick: (DashboardItem) -> Unit,
    private val onItemRowClick: (DashboardItem) -> Unit
) : ListAdapter<DashboardItem, DashboardItemsAdapter.DashboardItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemViewHolder {
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DashboardItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DashboardItemViewHolder(private val binding: ItemDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardItem) {
            val context = itemView.context

            binding.itemNameText.text = item.name
            binding.quantityText.text = "x${item.quantity}"
            binding.kitchenText.text = item.kitchen
            binding.captainText.text = item.captain
            binding.tableText.text = item.tableName
            binding.serviceTimeText.text = "${item.serviceTimeMinutes} Min"

            // duration and isOverdue are filled by withCalculatedStatus / withCalculatedDeliveryStatus
            // in the view models: overdue once the elapsed minutes reach the service time.
            binding.durationText.text = "${item.duration.toMinutes()} Min"
            if (item.isOverdue) {
                binding.durationText.setBackgroundResource(R.drawable.bg_duration_overdue)
                binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.durationText.background = null
                binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.dalraria_dark_surface))
            }

            // Veg/Non-veg indicator
            binding.vegIndicator.setImageResource(
                if (item.isVeg) R.drawable.ic_veg_indicator else R.drawable.ic_non_veg_indicator
            )

            // Populate special instructions
            populateSpecialInstructions(item)

            // A plain click listener is used so that setting isChecked on a recycled row never
            // reports a toggle; the view model flips the selection and the list comes back with it.
            binding.statusCheckbox.isChecked = item.isSelected
            binding.statusCheckbox.setOnClickListener { onItemSelectedClick(item) }

            binding.btnCancel.visibility = if (item.editType == -1) View.VISIBLE else View.GONE
            binding.btnCancel.setOnClickListener { onItemRowClick(item) }

            binding.root.setOnClickListener { onItemRowClick(item) }
        }

        private fun populateSpecialInstructions(item: DashboardItem) {
            val container = binding.specialInstructionsContainer
            val notesText = binding.notesText

            // Show the main notes label
            notesText.visibility = View.VISIBLE

            // Remove dynamically added views, keeping the first child
            container.removeViews(1, container.childCount - 1)

            // editTypes 2 and 3 get the edited instruction style.
            val isEdited = item.editType == 2 || item.editType == 3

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
                setPadding(12, 6, 12, 6)
                textSize = 12f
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
