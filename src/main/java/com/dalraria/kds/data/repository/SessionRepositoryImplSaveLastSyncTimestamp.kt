package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves or updates the last sync timestamp in the DataStore preferences.
 */
internal fun MutablePreferences.saveLastSyncTimestamp(timestamp: Long) {
    // Any earlier timestamp is overwritten, never compared, so an older value can replace a newer
    // one.
    this[SessionRepositoryImpl.PreferencesKeys.LAST_SYNC_TIMESTAMP] = timestamp
}
