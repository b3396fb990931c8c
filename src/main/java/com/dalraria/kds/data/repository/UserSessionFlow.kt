/*
 * Exposes the stored login session as a flow; each collection subscribes to the preferences source
 * and maps snapshots through UserSessionCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionFlow(private val source: Flow<Preferences>) : Flow<UserSession?> {
    override suspend fun collect(collector: FlowCollector<UserSession?>) {
        source.collect(UserSessionCollector(collector))
    }
}
