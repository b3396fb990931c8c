package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read; other errors propagate.
internal suspend fun FlowCollector<Preferences>.recentUsersCatch(e: Throwable) {
    // Only read failures are swallowed, after logging the stack trace, so collectors keep running
    // with empty preferences.
    if (e is IOException) {
        e.printStackTrace(); emit(
        emptyPreferences()); } else throw e
}
