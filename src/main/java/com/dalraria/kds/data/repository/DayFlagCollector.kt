/*
 * Maps each Preferences snapshot to the stored day flag integer, forwarding null when the key has
 * never been written.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DayFlagCollector(
  private val collector: FlowCollector<Int?>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[SessionRepositoryImpl.PreferencesKeys.DAY_FLAG])
  }
}
