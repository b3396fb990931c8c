/*
 * Gson-mapped API envelope: a status, a message and a data object that holds the table list.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class TableListApiResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val items: TableListItemDto
)
