/*
 * Connection details for a POS endpoint, paired with user and restaurant.
 */
package com.dalraria.kds.domain.model

data class UserSessionPos(
    val posIpAddress: String,
    val posPort: Int,
    val userId: String,
    var restaurantName: String,
    val ssId: String,
    val userName: String,
)
