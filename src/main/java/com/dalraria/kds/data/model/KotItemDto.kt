/*
 * Maps a JSON entry with kot_id and the keys i and spi; spi may be null.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class KotItemDto(
    @SerializedName("kot_id") val kotId: Long,
    @SerializedName("i") val i: String,
    @SerializedName("spi") val spi: String?
)
