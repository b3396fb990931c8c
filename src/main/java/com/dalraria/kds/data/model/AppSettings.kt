/*
 * Gson model for settings sent under short JSON keys; each field is nullable, so a missing key
 * reads as null.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class AppSettings(
    @SerializedName("sid")
    val sessionId: Int?,

    @SerializedName("rn")
    val restaurantName: String?,

    @SerializedName("ri")
    val restaurantId: Int?,

    @SerializedName("isdt")
    val isDeliveryTracking: Int?
)
