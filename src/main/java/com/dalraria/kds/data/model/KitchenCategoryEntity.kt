package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

/**
 * kitchenName is read from "item_kitchen_cat", matching the wrapper's list key name.
 */
data class KitchenCategoryEntity (
    @SerializedName("id") val id: Int,
    @SerializedName("item_kitchen_cat") val kitchenName: String
)
