/*
 * Gson reply to a delete request; the deleted_items list is null when it is absent.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class DeleteApiResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("deleted_items")
    val deletedItems: List<PendingItemDto>?
)
