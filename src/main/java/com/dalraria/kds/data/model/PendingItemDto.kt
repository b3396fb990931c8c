/*
 * Gson-mapped pending item keyed by kot_id; only spi may be null.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class PendingItemDto(
    @SerializedName("kot_id") val kotId: Long,
    @SerializedName("i") val i: String,
    @SerializedName("spi") val spi: String?
)
