/*
 * Turns a preferences flow into an auth token flow; each collect subscribes upstream and maps
 * every snapshot through AuthTokenCollector.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthTokenFlow(
  private val upstream: Flow<Preferences>
) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(AuthTokenCollector(collector))
  }
}
