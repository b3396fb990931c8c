/*
 * Shows the navigation drawer's menu rows as a RecyclerView list and reports taps back through the
 * onItemClick callback given to the constructor. Callers hand whole lists to submitList.
 * DiffCallback matches rows by navigationId, so a new list with a different selected entry redraws
 * only the rows whose data changed. Each holder sets its click listener once when it is created,
 * while bind restyles the same views every time a row is shown again.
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
import com.dalraria.kds.databinding.ItemDrawerMenuBinding
import com.dalraria.kds.domain.model.DrawerMenuItem

class DrawerMenuAdapter(
    private val onItemClick: (DrawerMenuItem) -> Unit
) : ListAdapter<DrawerMenuItem, DrawerMenuAdapter.MenuViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemDrawerMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MenuViewHolder(
        private val binding: ItemDrawerMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The listener is set once in init, so it reads the position at tap time rather
                // than keeping the item it was first bound to. NO_POSITION means the holder has no
                // place in the current list, so the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(adapterPosition))
                }
            }
        }

        /**
         * Rows are recycled, so each branch sets every colour it depends on. The unselected branch
         * leaves the arrow tint alone because the arrow is hidden.
         */
        fun bind(item: DrawerMenuItem) {
            binding.menuItemIcon.setImageResource(item.iconRes)
            binding.menuItemTitle.text = item.title

            val context = itemView.context

            // Apply styling based on selection state
            if (item.isSelected) {
                // Selected: Red background, surface-colored icon, text and arrow, Show arrow
                binding.menuItemRoot.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.dalraria_red_primary)
                )

                // One colour covers title, icon and arrow so they read as a single block on the
                // red card.
                val surfaceColor = ContextCompat.getColor(context, R.color.dalraria_surface)
                binding.menuItemTitle.setTextColor(surfaceColor)
                binding.menuItemIcon.imageTintList =
                    android.content.res.ColorStateList.valueOf(surfaceColor)
                binding.menuItemArrow.imageTintList =
                    android.content.res.ColorStateList.valueOf(surfaceColor)
                binding.menuItemArrow.visibility = View.VISIBLE
            } else {
                // Not selected: Light gray background, secondary-colored icon and text, Hide arrow
                binding.menuItemRoot.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.dalraria_gray_light)
                )

                val grayColor =
                    ContextCompat.getColor(context, R.color.dalraria_text_secondary)
                binding.menuItemTitle.setTextColor(grayColor)
                binding.menuItemIcon.imageTintList =
                    android.content.res.ColorStateList.valueOf(grayColor)
                binding.menuItemArrow.visibility = View.GONE
            }
        }
    }

    /**
     * The navigationId names the row. Full data equality decides whether it is redrawn, so
     * flipping isSelected on the same id rebinds that row instead of treating it as a new one.
     */
    class DiffCallback : DiffUtil.ItemCallback<DrawerMenuItem>() {
        override fun areItemsTheSame(oldItem: DrawerMenuItem, newItem: DrawerMenuItem): Boolean {
            return oldItem.navigationId == newItem.navigationId
        }

        override fun areContentsTheSame(oldItem: DrawerMenuItem, newItem: DrawerMenuItem): Boolean {
            return oldItem == newItem
        }
    }
}
