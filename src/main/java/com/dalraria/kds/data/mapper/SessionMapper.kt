/*
 * Maps a login response DTO to a UserSession, returning null when any of the eight fields is null
 * or when validity does not parse as an ISO yyyy-MM-dd date.
 */
package com.dalraria.kds.data.mapper

import com.dalraria.kds.data.model.LoginDataDto
import com.dalraria.kds.domain.model.UserSession
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Converts the raw API LoginData to a clean Domain UserSession.
 */
fun LoginDataDto.toUserSession(): UserSession? {
    return try {
        // Each `?: return null` leaves the whole function, not just this constructor call, so a
        // single missing field yields no session.
        UserSession(
            userId = this.userId ?: return null,
            userName = this.userName ?: return null,
            roleId = this.roleId ?: return null,
            authToken = this.token ?: return null,
            restaurantId = this.restaurantId ?: return null,
            restaurantName = this.restaurantName ?: return null,
            dayFlag = this.dayFlag ?: return null,
            validityDate = LocalDate.parse(this.validity ?: return null, DateTimeFormatter.ISO_LOCAL_DATE)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
