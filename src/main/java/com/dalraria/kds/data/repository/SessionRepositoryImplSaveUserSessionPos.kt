/*
 * Copies the POS connection and user fields of a UserSessionPos onto their own keys of a
 * MutablePreferences, overwriting earlier values.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.dalraria.kds.domain.model.UserSessionPos

/**
 * Saves or updates the POS session details in the DataStore preferences.
 */
internal fun MutablePreferences.saveUserSessionPos(session: UserSessionPos) {
    this[SessionRepositoryImpl.PreferencesKeys.POS_IP] = session.posIpAddress
    this[SessionRepositoryImpl.PreferencesKeys.POS_PORT] = session.posPort
    this[SessionRepositoryImpl.PreferencesKeys.USER_ID_POS] = session.userId
    this[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_NAME_POS] = session.restaurantName
    // The ssId field is written under the PRINTER_TYPE key, so readers of that key get this value.
    this[SessionRepositoryImpl.PreferencesKeys.PRINTER_TYPE] = session.ssId
    this[SessionRepositoryImpl.PreferencesKeys.USER_NAME_POS] = session.userName
}
