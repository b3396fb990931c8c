package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

// The top-level response wrapper
data class ActiveKotsApiResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("active_kots")
    val activeKots: List<ActiveKotDto>?
)
