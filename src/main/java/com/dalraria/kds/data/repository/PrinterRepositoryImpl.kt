package com.dalraria.kds.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The delegate keeps one DataStore per process for this file name; opening a second instance on
 * the same file fails at runtime.
 */
private val Context.printerSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "printer_settings")
