package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves or updates the recent sessions list (JSON representation) in the DataStore preferences.
 */
internal fun MutablePreferences.updateRecentUsers(updatedUsersJson: String) {
    // The whole JSON list replaces the previous value; callers must merge existing entries before
    // passing it in.
    this[SessionRepositoryImpl.PreferencesKeys.RECENT_USERS_JSON] = updatedUsersJson
}
