package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns an IOException into one empty snapshot so collectors keep running.
 */
internal class DayFlagErrorHandler {
  // Read failures fall back to empty preferences; anything else is rethrown.
  suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
      if (e is IOException) {
          e.printStackTrace()
          // Downstream reads every key from this empty snapshot as missing.
          collector.emit(emptyPreferences())
      } else {
        throw e
      }
  }
}
