package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves or updates the session ID in the DataStore preferences.
 */
internal fun MutablePreferences.saveSessionId(sessionId: Int) {
    // Overwrites the previous session ID without checking it.
    this[SessionRepositoryImpl.PreferencesKeys.SESSION_ID] = sessionId
}
