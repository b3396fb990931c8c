package com.dalraria.kds.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

// Preferences DataStore holding the printer settings.
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "dalraria_printer_settings")
