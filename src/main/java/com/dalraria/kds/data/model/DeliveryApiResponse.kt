/*
 * Gson reply to a delivery request; the delivered_items list is null when it is absent.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class DeliveryApiResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("delivered_items")
    val deliveredItems: List<PendingItemDto>?
)
