/*
 * Turns a preferences flow into a non-null timestamp flow; each collect subscribes upstream and
 * maps snapshots through LastSyncTimestampCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimestampFlow(
  private val upstream: Flow<Preferences>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(LastSyncTimestampCollector(collector))
  }
}
