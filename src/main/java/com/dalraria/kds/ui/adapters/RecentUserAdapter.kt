/*
 * Lists recent users as rows that show their ssId. A tap passes the row's UserSessionPos to
 * onItemClicked. Each submitted list is diffed by the shared UserDiffCallback object, which holds
 * no state.
 */
package com.dalraria.kds.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.databinding.ItemRecentUserBinding
import com.dalraria.kds.domain.model.UserSessionPos

class RecentUserAdapter(
    private val onItemClicked: (UserSessionPos) -> Unit
) : ListAdapter<UserSessionPos, RecentUserAdapter.UserViewHolder>(UserDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemRecentUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItem(position)
        holder.bind(user)
        // The listener captures the user from this bind and is set again each time the holder is
        // rebound, so it always matches the row's current item.
        holder.itemView.setOnClickListener { onItemClicked(user) }
    }

    class UserViewHolder(private val binding: ItemRecentUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: UserSessionPos) {
            // The row shows the ssId field, not a separate name.
            binding.userNameText.text = user.ssId
        }
    }

    // The recent-users list keeps one entry per userId, so rows are matched on it.
    object UserDiffCallback : DiffUtil.ItemCallback<UserSessionPos>() {
        override fun areItemsTheSame(oldItem: UserSessionPos, newItem: UserSessionPos): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: UserSessionPos, newItem: UserSessionPos): Boolean {
            // A change in any other field of the same userId makes the row rebind.
            return oldItem == newItem
        }
    }
}
