package com.dalraria.kds.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Socket update model
 */
data class SocketUpdate(
    @SerializedName("type") val type: String,
    @SerializedName("payload") val payload: Map<String, Any>?
)
