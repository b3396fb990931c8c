/*
 * Adapts each Preferences snapshot into the stored auth token string, passing null downstream when
 * the key is absent.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AuthTokenCollector(
  private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[SessionRepositoryImpl.PreferencesKeys.AUTH_TOKEN])
  }
}
