package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read; other errors propagate.
internal suspend fun FlowCollector<Preferences>.userSessionCatch(e: Throwable) {
    // Unlike the other handlers this one does not log the failure; it only substitutes empty
    // preferences.
    if (e is IOException) emit(emptyPreferences()) else throw e
}
