/*
 * Turns each preferences snapshot into a UserSession, or into null when a required field is
 * missing or conversion fails, and forwards the result downstream so collectors see one value per
 * snapshot.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSession
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionCollector(private val collector: FlowCollector<UserSession?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val session = try {
            val uid = value[SessionRepositoryImpl.PreferencesKeys.USER_ID]
            val uname = value[SessionRepositoryImpl.PreferencesKeys.USER_NAME]
            val roleId = value[SessionRepositoryImpl.PreferencesKeys.ROLE_ID]
            val token = value[SessionRepositoryImpl.PreferencesKeys.AUTH_TOKEN]
            val restaurantId = value[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_ID]
            val rName = value[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_NAME]
            val vDate = value[SessionRepositoryImpl.PreferencesKeys.VALIDITY_DATE]
            val day = value[SessionRepositoryImpl.PreferencesKeys.DAY_FLAG]
            // Restaurant name is the only optional field and defaults to "Restaurant"; if any
            // other key is absent, the snapshot yields null instead of a partial session.
            if (uid != null && uname != null && roleId != null && token != null && restaurantId != null && vDate != null && day != null) {
                // Requires the ISO local date form; a malformed stored value throws here, and the
                // surrounding catch turns that into a null session instead of ending the
                // collection.
                val date = LocalDate.parse(vDate, DateTimeFormatter.ISO_LOCAL_DATE)
                UserSession(
                    uid,
                    uname,
                    roleId,
                    token,
                    restaurantId,
                    rName ?: "Restaurant",
                    date,
                    day
                )
            } else null
        } catch (e: Exception) { null }
        collector.emit(session)
    }
}
