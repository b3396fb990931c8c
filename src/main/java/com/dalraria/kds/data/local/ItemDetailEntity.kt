package com.dalraria.kds.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing menu item details stored in local database.
 */
@Entity(tableName = "item_details")
data class ItemDetailEntity(
    @PrimaryKey
    val itemId: Int,
    val name: String,
    val isVeg: Int,
    val serviceTimeMinutes: Int,
    val kitchenId: Int? = 0  // Nullable - some items may have no kitchen
)
