/*
 * Gson model pairing an item id with its '~'-separated details string, which toEntity splits.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class ItemDetailsDto(
    @SerializedName("item_id")
    val itemId: Int,

    // '~'-separated item details
    @SerializedName("x")
    val itemDetailsString: String
)
