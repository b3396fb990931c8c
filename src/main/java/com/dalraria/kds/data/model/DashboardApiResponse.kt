package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

// The main container returned by the endpoint
data class DashboardApiResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("updated")
    val updated: Int,

    @SerializedName("kcts")
    val kcts: Long,

    @SerializedName("pending_items")
    val pendingItems: List<PendingItemDto>?,

    @SerializedName("active_kots")
    val activeKots: List<ActiveKotDto>?,

    @SerializedName("edited_items")
    val editedItems: String?,

    @SerializedName("deleted_items")
    val deletedItems: String?
)
