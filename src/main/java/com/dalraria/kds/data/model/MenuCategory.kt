/*
 * Gson-mapped menu category: its name and id, plus the items it contains.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class MenuCategory(
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("item_cat_id") val categoryId: Int,
    @SerializedName("items") val items: List<MenuItemDto>
)
