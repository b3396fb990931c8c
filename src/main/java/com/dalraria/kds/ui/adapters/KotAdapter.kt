/*
 * Shows a list of Kot records in a RecyclerView. ListAdapter diffs each submitted list through
 * DiffCallback and rebinds only the rows it finds changed. Each row's KotViewHolder fills the
 * table name, ticket number, captain, item counts and elapsed minutes, and sends the tapped Kot to
 * the constructor's callback.
 */
package com.dalraria.kds.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.databinding.ItemKotBinding
import com.dalraria.kds.domain.model.Kot
import java.time.Duration
import java.time.LocalDateTime

class KotAdapter(private val onClickListener: (Kot) -> Unit) : ListAdapter<Kot, KotAdapter.KotViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KotViewHolder {
        val binding = ItemKotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KotViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class KotViewHolder(private val binding: ItemKotBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(kot: Kot) {
            binding.kotNumberText.text = "${kot.tableName}  ${kot.kotNumber}"
            binding.captainNameText.text = kot.captain
            binding.totalCountText.text = kot.totalItems.toString()
            binding.completedCountText.text = kot.deliveredItems.toString()
            binding.pendingCountText.text = kot.pendingItems.toString()
            // The listener is replaced on every bind, so a reused holder reports the Kot it shows
            // now and not one from an earlier row.
            binding.root.setOnClickListener { onClickListener(kot) }
            
            // Calculate duration
            val duration = Duration.between(kot.orderTime, LocalDateTime.now())
            // toMinutes truncates, so an order placed 4 min 59 s ago shows "4 min". The value is
            // computed only at bind time, and an unchanged Kot is not rebound, so the text does
            // not advance on its own.
            val minutes = duration.toMinutes()
            binding.kotDurationText.text = "$minutes min"
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Kot>() {
        override fun areItemsTheSame(oldItem: Kot, newItem: Kot): Boolean {
            // Rows are matched by id, so an edited Kot with the same id is updated in place rather
            // than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Kot, newItem: Kot): Boolean {
            // Any difference under Kot's equals, including changed counts, triggers a rebind of
            // that row.
            return oldItem == newItem
        }
    }
}
