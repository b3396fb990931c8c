/*
 * Turns a preferences flow into a day flag flow; each collect subscribes upstream and maps
 * snapshots through DayFlagCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DayFlagFlow(
  private val upstream: Flow<Preferences>
) : Flow<Int?> {
  override suspend fun collect(collector: FlowCollector<Int?>) {
    upstream.collect(DayFlagCollector(collector))
  }
}
