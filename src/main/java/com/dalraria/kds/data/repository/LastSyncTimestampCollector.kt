/*
 * Maps each Preferences snapshot to the last sync timestamp, substituting 0L when the key is
 * missing so downstream receives a non-null Long.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimestampCollector(
  private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[SessionRepositoryImpl.PreferencesKeys.LAST_SYNC_TIMESTAMP] ?:
        0L)
  }
}
