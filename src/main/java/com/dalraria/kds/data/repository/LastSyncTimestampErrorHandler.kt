package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only IOException is swallowed; other errors still reach the collector's caller.
 */
internal class LastSyncTimestampErrorHandler {
  // Read failures fall back to empty preferences; anything else is rethrown.
  suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
      if (e is IOException) {
          e.printStackTrace()
          // An empty snapshot makes the timestamp mapper emit 0L after a read failure.
          collector.emit(emptyPreferences())
      } else {
        throw e
      }
  }
}
