package com.dalraria.kds.domain.model

import java.time.LocalDate

/**
 * User session with user details and the authentication token.
 */
data class UserSession(
    val userId: Int,
    val userName: String,
    val roleId: Int,
    val authToken: String,
    val restaurantId: Int,
    val restaurantName: String,
    val validityDate: LocalDate,
    val dayFlag: Int
)
