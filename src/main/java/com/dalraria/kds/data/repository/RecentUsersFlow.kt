/*
 * Presents preferences as a stream of recent-user lists; each collection subscribes to the source
 * through a RecentUsersCollector built from the downstream collector and the repository.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSessionPos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentUsersFlow(
    private val source: Flow<Preferences>,
    private val repository: SessionRepositoryImpl
) : Flow<List<UserSessionPos>> {
    override suspend fun collect(collector: FlowCollector<List<UserSessionPos>>) {
        source.collect(RecentUsersCollector(collector, repository))
    }
}
