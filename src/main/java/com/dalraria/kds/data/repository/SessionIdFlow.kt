/*
 * Exposes the session id as a flow; each collection subscribes to the preferences source and
 * forwards values through SessionIdCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionIdFlow(private val source: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(SessionIdCollector(collector))
    }
}
