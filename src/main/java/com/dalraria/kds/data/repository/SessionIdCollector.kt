/*
 * Maps each preferences snapshot to its stored session id, emitting null downstream whenever that
 * key is absent.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SessionIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SessionRepositoryImpl.PreferencesKeys.SESSION_ID])
    }
}
