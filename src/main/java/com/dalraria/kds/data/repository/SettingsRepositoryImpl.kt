/*
 * Keeps the printer list, the default printer choice, the print-on-submit flag and the copy count
 * in a Preferences DataStore, exposing each as a Flow reader and a suspend setter. The printer
 * list is stored as one JSON string through Gson and decoded again on each emission. The default
 * printer is stored only as an id and is resolved against that list when read. saveDefaultPrinter
 * reads the current list, appends the printer if its id is new, then writes the id in a second
 * edit.
 */
package com.dalraria.kds.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalraria.kds.domain.model.PrinterInfo
import com.dalraria.kds.domain.repository.SettingsRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

// Preferences DataStore holding the printer settings.
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "dalraria_printer_settings")

@Singleton
class SettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SettingsRepository {

    private val gson = Gson()

    private object Keys {
        val SAVED_PRINTERS = stringPreferencesKey("saved_printers")
        val DEFAULT_PRINTER_ID = stringPreferencesKey("default_printer_id")
        val PRINT_ON_SUBMIT = booleanPreferencesKey("print_on_submit")
        val NUM_COPIES = intPreferencesKey("num_copies")
    }

    override fun getSavedPrinters(): Flow<List<PrinterInfo>> {
        // This Flow re-emits on a change to any key in this DataStore, not only the printer list;
        // a missing or blank value yields an empty list.
        return context.settingsDataStore.data.map { preferences ->
            val json = preferences[Keys.SAVED_PRINTERS]
            if (json.isNullOrBlank()) {
                emptyList()
            } else {
                // An anonymous TypeToken subclass keeps the List<PrinterInfo> element type, so
                // Gson builds PrinterInfo objects rather than generic maps.
                val type = object : TypeToken<List<PrinterInfo>>() {}.type
                gson.fromJson(json, type)
            }
        }
    }

    override suspend fun savePrinters(printers: List<PrinterInfo>) {
        context.settingsDataStore.edit { preferences ->
            preferences[Keys.SAVED_PRINTERS] = gson.toJson(printers)
        }
    }

    override fun getDefaultPrinter(): Flow<PrinterInfo?> {
        return context.settingsDataStore.data.map { preferences ->
            val defaultId = preferences[Keys.DEFAULT_PRINTER_ID]
            if (defaultId == null) {
                null
            } else {
                val json = preferences[Keys.SAVED_PRINTERS]
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val type = object : TypeToken<List<PrinterInfo>>() {}.type
                    val savedList: List<PrinterInfo> = gson.fromJson(json, type)
                    // Yields null when the stored id matches no saved printer, for example after
                    // savePrinters wrote a list without it.
                    savedList.find { it.id == defaultId }
                }
            }
        }
    }

    override suspend fun saveDefaultPrinter(printer: PrinterInfo) {
        // Add to saved list if not inside
        val currentList = getSavedPrinters().first().toMutableList()
        val existingIndex = currentList.indexOfFirst { it.id == printer.id }
        // If the id is already saved, the stored entry is kept unchanged, so any differing fields
        // on the passed printer never reach the list.
        if (existingIndex == -1) {
            currentList.add(printer)
            savePrinters(currentList)
        }

        // Save Default ID
        context.settingsDataStore.edit { preferences ->
            preferences[Keys.DEFAULT_PRINTER_ID] = printer.id
        }
    }

    override fun isPrintOnSubmitEnabled(): Flow<Boolean> {
        // Reads false until setPrintOnSubmit has stored a value.
        return context.settingsDataStore.data.map { preferences ->
            preferences[Keys.PRINT_ON_SUBMIT] ?: false
        }
    }

    override suspend fun setPrintOnSubmit(isEnabled: Boolean) {
        context.settingsDataStore.edit { preferences ->
            preferences[Keys.PRINT_ON_SUBMIT] = isEnabled
        }
    }

    override fun getNumberOfCopies(): Flow<Int> {
        // Reads 1 until setNumberOfCopies stores a value; that setter writes any Int as given,
        // including zero or negative counts.
        return context.settingsDataStore.data.map { preferences ->
            preferences[Keys.NUM_COPIES] ?: 1
        }
    }

    override suspend fun setNumberOfCopies(count: Int) {
        context.settingsDataStore.edit { preferences ->
            preferences[Keys.NUM_COPIES] = count
        }
    }
}
