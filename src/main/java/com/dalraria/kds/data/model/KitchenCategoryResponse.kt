/*
 * Has no @SerializedName, so Gson matches the JSON keys data, message and status to the property
 * names.
 */
package com.dalraria.kds.data.model

data class KitchenCategoryResponse(
    val data: KitchenCategoryDto,
    val message: String,
    val status: Int
)
