/*
 * Receives login details that Gson parses from short JSON keys such as force, resto_id and
 * day_flag. Every property is nullable, so a key missing from the reply leaves that property null.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as force and day_flag, and the ids and timeout, are Int, while pin, validity and
 * token are kept as strings.
 */
data class LoginDataDto(
    @SerializedName("force") val forceUpdate: Int?,
    @SerializedName("version_msg") val versionMessage: String?,
    @SerializedName("resto_id") val restaurantId: Int?,
    @SerializedName("resto_name") val restaurantName: String?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("role_id") val roleId: Int?,
    @SerializedName("user_time_out") val userTimeOut: Int?,
    @SerializedName("app_gf") val appGf: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("pin") val pin: String?,
    @SerializedName("validity") val validity: String?,
    @SerializedName("notification") val notification: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("day_flag") val dayFlag: Int?
)
