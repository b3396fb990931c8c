/*
 * Exposes the saved POS settings as a flow; each collection subscribes to the preferences source
 * and maps snapshots through UserSessionPosCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSessionPos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionPosFlow(private val source: Flow<Preferences>) : Flow<UserSessionPos?> {
    override suspend fun collect(collector: FlowCollector<UserSessionPos?>) {
        source.collect(UserSessionPosCollector(collector))
    }
}
