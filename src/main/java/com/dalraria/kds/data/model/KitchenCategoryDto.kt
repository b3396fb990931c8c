/*
 * Wraps the list of kitchen categories that Gson reads from the JSON key "item_kitchen_cat".
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class KitchenCategoryDto(
    @SerializedName("item_kitchen_cat")
    val kitchenCategories: List<KitchenCategoryEntity>
)
