/*
 * One class is both the Gson target and the Room row for table kitchen_categories.
 */
package com.dalraria.kds.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the Room primary key, so each stored row has a distinct id.
 */
@Entity(tableName = "kitchen_categories")
data class KitchenCategoryEntity (
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("item_kitchen_cat") val kitchenName: String
)
