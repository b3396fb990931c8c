/*
 * The status code and message returned by calls such as deliverKotItems.
 */
package com.dalraria.kds.data.api

data class GenericApiResponse(
    val status: Int,
    val message: String
)
