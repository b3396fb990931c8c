/*
 * Wraps the login reply: status and message have non-null types, while data is nullable and may be
 * absent.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponseDto(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: LoginDataDto?
)
