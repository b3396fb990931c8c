package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a failed preferences read from ending the stream with an error.
 */
internal class AuthTokenErrorHandler {
  // Read failures fall back to empty preferences; anything else is rethrown.
  suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
      if (e is IOException) {
          e.printStackTrace()
          // Emitting empty preferences means downstream mappers see every key as absent.
          collector.emit(emptyPreferences())
      } else {
        throw e
      }
  }
}
