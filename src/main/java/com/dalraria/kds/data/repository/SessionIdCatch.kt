package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read; other errors propagate.
internal suspend fun FlowCollector<Preferences>.sessionIdCatch(e: Throwable) {
    // An IOException yields empty preferences, so downstream sees a null id rather than an error.
    if (e is IOException) {
        e.printStackTrace(); emit(
        emptyPreferences()); } else throw e
}
