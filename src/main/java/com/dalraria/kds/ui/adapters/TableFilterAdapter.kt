/*
 * Shows tables as cards the user taps to filter by table. Each TableSummary carries its own
 * isSelected flag, which bind turns into card colors. A tap sends only the table's name to
 * onTableClicked. Changing the selection means submitting a new list with updated flags, which
 * DiffCallback then diffs.
 */
package com.dalraria.kds.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.databinding.ItemTableFilterCardBinding
import com.dalraria.kds.domain.model.TableSummary

class TableFilterAdapter(
    private val onTableClicked: (String) -> Unit
) : ListAdapter<TableSummary, TableFilterAdapter.TableViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val binding = ItemTableFilterCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TableViewHolder(private val binding: ItemTableFilterCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder and reads the item at the holder's current position.
         * This way a reused holder reports the table it now shows.
         */
        init {
            itemView.setOnClickListener {
                // The guard skips taps while the holder has no position, for example during
                // removal.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onTableClicked(getItem(adapterPosition).tableName)
                }
            }
        }

        fun bind(summary: TableSummary) {
            binding.tableNameText.text = summary.tableName
            
            // Both branches set both the background and the stroke. A reused card therefore never
            // keeps the selected colors from a previous row.
            if (summary.isSelected) {
                binding.tableCardRoot.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.dalraria_red_light_bg))
                binding.tableCardRoot.strokeColor = ContextCompat.getColor(itemView.context, R.color.dalraria_red_primary)
            } else {
                binding.tableCardRoot.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.dalraria_green_light_bg))
                binding.tableCardRoot.strokeColor = ContextCompat.getColor(itemView.context, R.color.dalraria_border)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TableSummary>() {
        override fun areItemsTheSame(oldItem: TableSummary, newItem: TableSummary): Boolean {
            // Table name is the row's identity. Flipping isSelected counts as a content change, so
            // the card is rebound in place rather than removed and inserted.
            return oldItem.tableName == newItem.tableName
        }

        override fun areContentsTheSame(oldItem: TableSummary, newItem: TableSummary): Boolean {
            // A change in isSelected alone makes this false, which is what triggers the recolor.
            return oldItem == newItem
        }
    }
}
