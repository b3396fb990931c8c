/*
 * Stores login and POS session state in a Preferences DataStore named user_session, and keeps a
 * list of recent POS users as JSON in a second store, user_session_pos. Most getters return Flows
 * that re-emit whenever their store changes. Those getters turn a read failure into empty
 * preferences, so callers see null or a default instead of an error. Saving a POS session first
 * updates the recent-users list and then writes the session. Clearing the main store therefore
 * leaves the recent-users list in place.
 */
package com.dalraria.kds.data.repository

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.SessionRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate gives one DataStore for this file name. Every key below except
 * RECENT_USERS_JSON is read and written through it.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_session")

// Separate store for the recent-users list, so clearing the session store keeps it.
private val Context.dataStorePos: DataStore<Preferences> by preferencesDataStore(name = "user_session_pos")

@Singleton
class SessionRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SessionRepository {

    // Used only to turn the recent-users list to and from the JSON string kept under
    // RECENT_USERS_JSON.
    internal val gson = Gson()

    /* ===================== KEYS ===================== */

    override fun savePosIpAddress(ipAddress: String?) {
    }

    // The strings passed to the key factories are the names saved on disk. Renaming one leaves the
    // value already stored under the old name unreadable.
    internal object PreferencesKeys {
        val AUTH_TOKEN = stringPreferencesKey("auth_token")
        val LAST_SYNC_TIMESTAMP = longPreferencesKey("last_sync_timestamp")

        // User session keys
        val USER_ID = intPreferencesKey("session_user_id")
        val USER_NAME = stringPreferencesKey("session_user_name")
        val ROLE_ID = intPreferencesKey("session_role_id")
        val RESTAURANT_ID = intPreferencesKey("session_restaurant_id")
        val RESTAURANT_NAME = stringPreferencesKey("session_restaurant_name")
        val VALIDITY_DATE = stringPreferencesKey("session_validity_date")
        val DAY_FLAG = intPreferencesKey("session_day_flag")

        val POS_IP = stringPreferencesKey("pos_ip_address")

        val POS_PORT = intPreferencesKey("pos_port")

        val USER_ID_POS = stringPreferencesKey("user_id_pos")
        val RESTAURANT_NAME_POS = stringPreferencesKey("restaurant_name_pos")
        val PRINTER_TYPE = stringPreferencesKey("printer_type")
        val USER_NAME_POS = stringPreferencesKey("user_name_pos")


        /**
         * Written by saveSessionId.
         */
        val SESSION_ID = intPreferencesKey("session_id")

        val RECENT_USERS_JSON = stringPreferencesKey("recent_users_json")
    }

    /* ===================== AUTH ===================== */

    override suspend fun clearAuthToken() {
        // Removes the token and the sync time in one edit.
        context.dataStore.edit { prefs ->
            prefs.remove(PreferencesKeys.AUTH_TOKEN)
            prefs.remove(PreferencesKeys.LAST_SYNC_TIMESTAMP)
        }

        // This second edit clears every key in user_session, including the user session, POS
        // fields and session id. The recent-users list lives in the other store and is kept.
        context.dataStore.edit { it.clear() }
    }

    // The catch sits before map, so only failures reading the store become an empty Preferences,
    // which gives null here.
    override fun getAuthToken(): Flow<String?> =
        context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs -> prefs[PreferencesKeys.AUTH_TOKEN] }

    /* ===================== SYNC ===================== */

    override suspend fun saveLastSyncTimestamp(timestamp: Long) {
        // edit suspends until the new value is written. Anyone collecting getLastSyncTimestamp
        // then receives the new value.
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.LAST_SYNC_TIMESTAMP] = timestamp
        }
    }

    override fun getLastSyncTimestamp(): Flow<Long?> =
        context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs -> prefs[PreferencesKeys.LAST_SYNC_TIMESTAMP] }

    /* ===================== USER SESSION ===================== */

    override suspend fun saveUserSession(session: UserSession) {
        // The saveUserSession extension on the mutable preferences writes the individual fields
        // inside this one edit.
        context.dataStore.edit { prefs -> prefs.saveUserSession(session) }
    }

    /**
     * A missing USER_ID or validity date means no saved session and gives null; any other missing
     * field falls back to an empty string or 0.
     */
    override fun getUserSession(): Flow<UserSession?> =
        context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs ->
                val id = prefs[PreferencesKeys.USER_ID] ?: return@map null
                // LocalDate.parse expects ISO text such as yyyy-MM-dd. It runs after the catch, so
                // a malformed stored date throws to the collector instead of giving null.
                UserSession(
                    userId = id,
                    userName = prefs[PreferencesKeys.USER_NAME] ?: "",
                    authToken = prefs[PreferencesKeys.AUTH_TOKEN] ?: "",
                    roleId = prefs[PreferencesKeys.ROLE_ID] ?: 0,
                    restaurantId = prefs[PreferencesKeys.RESTAURANT_ID] ?: 0,
                    restaurantName = prefs[PreferencesKeys.RESTAURANT_NAME] ?: "",
                    validityDate = LocalDate.parse(prefs[PreferencesKeys.VALIDITY_DATE] ?: return@map null),
                    dayFlag = prefs[PreferencesKeys.DAY_FLAG] ?: 0
                )
            }

    // Null when no day flag has ever been saved.
    override fun getDayFlag(): Flow<Int?> =
        context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs -> prefs[PreferencesKeys.DAY_FLAG] }


    // This getter has no catch, so a failure reading the store reaches the collector.
    override val posIpAddress: Flow<String?>
        get() = context.dataStore.data.map { prefs -> prefs[PreferencesKeys.POS_IP] }

    override fun savePosPort(port: Int) {
        TODO("Not yet implemented")
    }

    // Like posIpAddress, this getter has no catch, and it gives null when no port is stored.
    override val posPort: Flow<Int?>
        get() = context.dataStore.data.map { prefs -> prefs[PreferencesKeys.POS_PORT] }

    /* ===================== POS USER SESSION ===================== */
    override suspend fun saveUserSessionPos(session: UserSessionPos) {
        // Runs first and writes to the other store in a separate edit. If the session write below
        // then fails, the user is still listed as recent.
        updateRecentUsers(session)
        Log.d("SessionRepository", "Saving session: $session")
        // The saveUserSessionPos extension on the mutable preferences writes the POS fields inside
        // one edit of the main store.
        context.dataStore.edit { prefs -> prefs.saveUserSessionPos(session) }
    }

    override fun getUserSessionPos(): Flow<UserSessionPos?> {
        // The raw data flow is handed over without a catch.
        return UserSessionPosFlow(context.dataStore.data)
    }

    override suspend fun saveSessionId(sessionId: Int) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.SESSION_ID] = sessionId
        }
    }

    // A stored 0 and a missing id both come back as 0.
    override fun getSessionId(): Flow<Int> {
        return context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { preferences ->
                preferences[PreferencesKeys.SESSION_ID] ?: 0 // Return 0 if no ID is found
            }
    }

    // Empties the whole main store, including the auth token and sync time, not only the session
    // keys.
    override suspend fun clearUserSession() {
        Log.d("SessionRepository", "Clearing user session")
        context.dataStore.edit {
            it.clear()
        }
    }


    override fun getRecentUsers(): Flow<List<UserSessionPos>> {
        return context.dataStorePos.data
            .catch { emit(emptyPreferences()) }
            .map { prefs ->
                val json = prefs[PreferencesKeys.RECENT_USERS_JSON] ?: return@map emptyList()
                // The TypeToken keeps the generic element type, which Gson needs to build
                // UserSessionPos items rather than plain maps.
                val type = object : TypeToken<MutableList<UserSessionPos>>() {}.type
                gson.fromJson(json, type)
            }
    }

    private suspend fun updateRecentUsers(
        newUserSession: UserSessionPos
    ) {

        // first() takes a single snapshot of the store instead of collecting updates.
        val prefs = context.dataStorePos.data.first()

        val json = prefs[PreferencesKeys.RECENT_USERS_JSON]
        // Logs the raw stored JSON at error level.
        Log.e("SessionRepository", "Recent User is $json")

        // With no saved list, the new session starts an empty one.
        val recentList = if (json == null) {
            mutableListOf()
        } else {
            val type = object : TypeToken<MutableList<UserSessionPos>>() {}.type
            gson.fromJson<MutableList<UserSessionPos>>(json, type)
        }

        // Remove duplicate
        recentList.removeAll { it.userId == newUserSession.userId }

        // Add latest at top
        recentList.add(0, newUserSession)

        // Keep only latest 3
        while (recentList.size > 3) {
            // For example, saving B onto [A, B, C] removes B, then inserts it to give [B, A, C],
            // so nothing is trimmed. Saving D onto [A, B, C] gives [D, A, B, C], and the loop
            // drops C.
            recentList.removeAt(recentList.lastIndex)
        }

        val updatedJson = gson.toJson(recentList)
        Log.e("SessionRepository", "Recent User is $updatedJson")

        // Overwrites the whole stored list with the updated one.
        context.dataStorePos.edit { prefs ->
            prefs[PreferencesKeys.RECENT_USERS_JSON] = updatedJson
        }
    }


}
