/*
 * Copies each field of a UserSession onto its own key of a MutablePreferences, overwriting any
 * value already stored there.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.dalraria.kds.domain.model.UserSession
import java.time.format.DateTimeFormatter

/**
 * Saves or updates the user session details in the DataStore preferences.
 */
internal fun MutablePreferences.saveUserSession(session: UserSession) {
    this[SessionRepositoryImpl.PreferencesKeys.USER_ID] = session.userId
    this[SessionRepositoryImpl.PreferencesKeys.USER_NAME] = session.userName
    this[SessionRepositoryImpl.PreferencesKeys.ROLE_ID] = session.roleId
    this[SessionRepositoryImpl.PreferencesKeys.AUTH_TOKEN] = session.authToken
    this[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_ID] = session.restaurantId
    this[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_NAME] = session.restaurantName
    // The validity date is kept as ISO_LOCAL_DATE text (zero-padded year-month-day), so whatever
    // reads this key back must parse it with that same format.
    this[SessionRepositoryImpl.PreferencesKeys.VALIDITY_DATE] = session.validityDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
    this[SessionRepositoryImpl.PreferencesKeys.DAY_FLAG] = session.dayFlag
}
