/*
 * Gson-mapped menu item, read from snake_case JSON keys.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

/**
 * Kitchen category and delivery_time (mapped onto serviceTime) are nullable; the non-veg flag is
 * an Int, not a Boolean.
 */
data class MenuItemDto(
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("item_cat_id") val categoryId: Int,
    @SerializedName("is_nonveg") val isNonVeg: Int,
    @SerializedName("item_name") val itemName: String,
    @SerializedName("item_price") val itemPrice: Double,
    @SerializedName("kitchen_cat_id") val kitchenCategoryId: Int?,
    @SerializedName("delivery_time") val serviceTime: Int?
)
