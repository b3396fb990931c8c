/*
 * Holds a reply read by Gson: a status code, a message, and the "data" array read into items.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class ItemDetailsResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val items: List<ItemDetailsDto>
)
