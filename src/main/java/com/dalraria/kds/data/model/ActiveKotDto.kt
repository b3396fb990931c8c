package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

// The actual KOT object inside the "active_kots" list
data class ActiveKotDto(
    @SerializedName("kot")
    val kot: String,

    @SerializedName("items")
    val items: List<PendingItemDto>
)
