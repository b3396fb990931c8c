/*
 * Maps each preferences snapshot to the saved POS connection settings and forwards exactly one
 * value per snapshot downstream.
 */
package com.dalraria.kds.data.repository

import androidx.datastore.preferences.core.Preferences
import com.dalraria.kds.domain.model.UserSessionPos
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionPosCollector(private val collector: FlowCollector<UserSessionPos?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val ip = value[SessionRepositoryImpl.PreferencesKeys.POS_IP]
        val port = value[SessionRepositoryImpl.PreferencesKeys.POS_PORT]
        val uid = value[SessionRepositoryImpl.PreferencesKeys.USER_ID_POS]
        val restaurantName = value[SessionRepositoryImpl.PreferencesKeys.RESTAURANT_NAME_POS]
        val pt = value[SessionRepositoryImpl.PreferencesKeys.PRINTER_TYPE]
        val uname = value[SessionRepositoryImpl.PreferencesKeys.USER_NAME_POS]
        // Only IP and port are required; a missing user id, restaurant name, printer type or user
        // name becomes an empty string, so a snapshot holding just IP and port still yields a
        // UserSessionPos.
        val pos: UserSessionPos? =
            if (ip != null && port != null) UserSessionPos(
                ip,
                port,
                uid ?: "",
                restaurantName ?: "",
                pt ?: "",
                uname ?: ""
            ) else null
        collector.emit(pos)
    }
}
