/*
 * Decodes the recent users JSON held in each Preferences snapshot into a UserSessionPos list with
 * the repository's Gson instance and emits it downstream. A missing key yields an empty list
 * rather than null, so collectors never need a null check.
 */
package com.dalraria.kds.data.repository

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSessionPos
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class RecentUsersCollector(
  private val collector: FlowCollector<List<UserSessionPos>>,
  private val repository: SessionRepositoryImpl
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    val jsonString: String? =
        value[SessionRepositoryImpl.PreferencesKeys.RECENT_USERS_JSON]
    Log.e("SessionRepository", "Recent User is $jsonString")
    val users: List<UserSessionPos> = if (jsonString != null)
        {
      // The anonymous subclass keeps the generic element type, so Gson builds UserSessionPos objects
      // rather than maps.
      val type = object : TypeToken<List<UserSessionPos>>() {
          }.type
      // Malformed JSON makes fromJson throw, and that exception propagates out of emit to whoever
      // is collecting.
      repository.gson.fromJson(jsonString, type)
    } else {
      Log.e("SessionRepository", "Recent User is empty ")
      emptyList()
    }
    collector.emit(users)
  }
}
