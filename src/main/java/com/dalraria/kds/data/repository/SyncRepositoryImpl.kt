/*
 * Fills the local database with menu items, tables and kitchen categories, either by pulling each
 * list from the REST service or by unpacking a sync payload. Each of the three pull methods
 * returns success at once when its table already has rows, so it only ever fills an empty table.
 * performInitialSync parses the payload with Gson and saves session data through
 * SessionRepository, then inserts all three lists in one database transaction. startSyncListener
 * watches socket messages and publishes progress text through syncStatus, the only mutable state
 * the class shares with callers.
 */
package com.dalraria.kds.data.repository

import android.util.Log
import com.dalraria.kds.data.api.SyncApiService
import com.dalraria.kds.data.local.AppDatabase
import com.dalraria.kds.data.local.ItemDetailEntity
import com.dalraria.kds.data.mapper.toEntity
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.data.model.SyncPayload
import com.dalraria.kds.data.model.TableListApiResponse
import com.dalraria.kds.data.model.TableListItemDtoEntity
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.repository.SocketRepository
import com.dalraria.kds.domain.repository.SyncRepository
import com.dalraria.kds.util.Resource
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SyncRepositoryImpl @Inject constructor(
    private val syncApiService: SyncApiService,
    private val database: AppDatabase,
    private val socketRepository: SocketRepository,
    private val sessionRepository: SessionRepository,
    private val gson: Gson
) : SyncRepository {

    private val TAG = "SyncRepository"

    /**
     * Starts at "Idle" and is written only on the socket listener path. As a StateFlow, collectors
     * see just the latest string, so quick successive updates can be skipped.
     */
    private val _syncStatus = MutableStateFlow("Idle")
    override val syncStatus: StateFlow<String> = _syncStatus.asStateFlow()

    override suspend fun syncItemDetails(): Resource<Unit> {
        val itemDetailDao = database.itemDetailDao()
        try {
            // Any existing row skips the download entirely and still reports success, so stored
            // rows are kept as they are.
            if (itemDetailDao.hasItemsInDatabase()) return Resource.Success(Unit)

            val response = syncApiService.getMenuItems()
            // Only status 1 counts as success; any other value becomes an Error carrying the API
            // message, or the fixed text when the message is null.
            if (response.status == 1) {
                // Items whose toEntity() gives null are dropped, so one bad item does not fail the
                // whole sync.
                val itemEntities = response.items.mapNotNull { it.toEntity() }
                itemDetailDao.insertAll(itemEntities)
                return Resource.Success(Unit)
            } else {
                Log.e("SyncRepository", "Error syncing item details: ${response.message}")
                return Resource.Error(response.message ?: "API returned an error during sync.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Network, parsing and database failures all land here and are reported with the same
            // "Network error" prefix.
            return Resource.Error("Network error during sync: ${e.localizedMessage}")
        }
    }

    override suspend fun syncTableList(): Resource<Unit> {
        val tableListDao = database.tableListDao()
        try {
            if (tableListDao.hasItemsInDatabase()) return Resource.Success(Unit)
            val response: TableListApiResponse = syncApiService.getTableList()
            if (response.status == 1) {
                // Rows come from the nested items.list and are inserted as they are, without
                // mapping.
                val tableListItem = response.items.list
                tableListDao.insertAll(tableListItem)
                return Resource.Success(Unit)
            } else {
                return Resource.Error(response.message ?: "API returned an error during sync.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.Error("Network error during sync: ${e.localizedMessage}")
        }
    }

    override suspend fun syncKitchens(): Resource<Unit> {
        val kitchenDao = database.kitchenDao()
        try {
            if (kitchenDao.hasItemsInDatabase()) return Resource.Success(Unit) // Check if data already exists

            val response = syncApiService.getKitchenCategories()
            if (response.status == 1) {
                val kitchenEntities = response.data.kitchenCategories // Access the list from the nested data object
                kitchenDao.insertAll(kitchenEntities)
                return Resource.Success(Unit)
            } else {
                Log.e("SyncRepository", "Error syncing kitchens: ${response.message}")
                return Resource.Error(response.message ?: "API returned an error during sync.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.Error("Network error during sync: ${e.localizedMessage}")
        }
    }

    /**
     * Each call starts another collector in a new scope on the IO dispatcher that nothing here
     * cancels. Messages with any action other than INITIAL_SYNC are ignored.
     */
    override fun startSyncListener() {
        socketRepository.posMessages
            .onEach { message ->
                if (message.action == "INITIAL_SYNC") {
                    _syncStatus.value = "Initial sync started..."

                    // The status runs "Initial sync started...", then one count per array found,
                    // then "Sync complete!". That final value is set even after a "Sync failed"
                    // message.
                    parseAndSaveInitialData(message.payload)

                    _syncStatus.value = "Sync complete!"
                }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    // Reports the sizes of the sections found in the "pv" object of the sync payload
    private suspend fun parseAndSaveInitialData(payload: JSONObject) {
        try {
            // Without a "pv" object nothing is counted, and the status goes straight on to "Sync
            // complete!".
            val posVariables = payload.optJSONObject("pv") ?: return
            // Report tables
            posVariables.optJSONArray("tables")?.let {
                // Each array found overwrites the previous message. With 5 tables, 3 categories
                // and no menu, the value passes through "Synced 5 tables." to "Synced 3 kitchen
                // categories.".
                _syncStatus.value = "Synced ${it.length()} tables."
            }

            // Report kitchen categories
            posVariables.optJSONArray("kit_cat")?.let {
                _syncStatus.value = "Synced ${it.length()} kitchen categories."
            }

            // Report menu items
            posVariables.optJSONArray("menu")?.let {
                _syncStatus.value = "Synced ${it.length()} menu items."
            }

        } catch (e: Exception) {
            _syncStatus.value = "Sync failed: ${e.message}"
        }
    }

    override suspend fun performInitialSync(payload: JSONObject?, sessionPos: UserSessionPos): Result<Unit> {
        // The Gson parse, session saves and database writes all run on the IO dispatcher. Errors
        // come back as a Result failure rather than a Resource.Error.
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "Starting initial data sync with payload...")

                // 1. Parse the JSON payload using Gson
                val syncData = gson.fromJson(payload.toString(), SyncPayload::class.java)
                // A null payload becomes the text "null", which Gson parses to null. The
                // appSettings access just below then throws, and the catch returns a failure.
                Log.d(TAG, "Parsed sync data: $syncData")


                // Save Session ID if present
                val sessionId = syncData.appSettings?.sessionId
                // Only a present id is saved; when it is absent, whatever id was stored before
                // stays.
                if (sessionId != null) {
                    sessionRepository.saveSessionId(sessionId)
                }
                // Save Restaurant Name, empty if absent
                sessionPos.restaurantName = syncData.appSettings?.restaurantName ?: ""
                // sessionPos is changed in place and saved before the database writes, so it stays
                // saved even if the transaction below fails.
                sessionRepository.saveUserSessionPos(sessionPos)

                // 2. Write the parsed data in a single transaction
                database.runInTransaction {
                    Log.d(TAG, "Cleared old sync data from database tables.")

                    // 3. Parse and insert Kitchen Categories
                    val kitchenList = syncData.kitchenCategories?.mapNotNull { kitchenStr ->
                        val parts = kitchenStr.split("~")
                        // "4~Grill~x" gives id 4 and name "Grill", ignoring extra parts. A
                        // non-numeric id makes toInt throw, which ends the whole sync as a failure
                        // instead of skipping that entry.
                        if (parts.size >= 2) {
                            KitchenCategoryEntity(
                                id = parts[0].toInt(),
                                kitchenName = parts[1]
                            )
                        } else {
                            Log.w(TAG, "Skipping malformed kitchen category string: $kitchenStr")
                            null
                        }
                    } ?: emptyList()

                    // An empty list skips the insert call, so a missing or fully malformed section
                    // writes nothing.
                    if (kitchenList.isNotEmpty()) {
                        database.kitchenDao().insertAll(kitchenList)
                        Log.d(TAG, "Synced ${kitchenList.size} kitchen categories.")
                    }

                    // 4. Parse and insert Tables
                    val tableList = syncData.tables?.mapNotNull { tableStr ->
                        val parts = tableStr.split("~")
                        // Each table string is split on "~" into tableId, tableName, kitchen
                        // category id and service time. At least five parts are required even
                        // though only the id and name are stored (table_list has no column for the
                        // other two), so "3~T3~2~1" is skipped as malformed.
                        if (parts.size >= 5) {
                            // "3~T3~2~5~x" becomes id 3 with label "T3", and seating, section_id
                            // and tab_type are set to 0.
                            TableListItemDtoEntity(
                                id = parts[0].toInt(),
                                tab_label = parts[1],
                                seating = 0,
                                section_id = 0,
                                tab_type = 0
                            )
                        } else {
                            Log.w(TAG, "Skipping malformed table string: $tableStr")
                            null
                        }
                    } ?: emptyList()


                    if (tableList.isNotEmpty()) {
                        database.tableListDao().insertAll(tableList)
                        Log.d(TAG, "Synced ${tableList.size} tables.")
                    }

                    // 5. Parse and insert Menu Items
                    val itemList = mutableListOf<ItemDetailEntity>()
                    // Every category's items go into one flat list, and the category itself is not
                    // stored. A null menu leaves the list empty.
                    syncData.menu?.forEach { category ->
                        category.items.forEach { itemDto ->
                            itemList.add(
                                ItemDetailEntity(
                                    itemId = itemDto.itemId,
                                    name = itemDto.itemName,
                                    isVeg = if (itemDto.isNonVeg == 1) 1 else 0,
                                    serviceTimeMinutes = itemDto.serviceTime ?: 0,  // if null, default to 0
                                    kitchenId = itemDto.kitchenCategoryId ?: 0    // if null, default to 0
                                )
                            )
                        }
                    }

                    // Menu items are inserted last, after kitchens and tables, all in the same
                    // transaction block.
                    if (itemList.isNotEmpty()) {
                        database.itemDetailDao().insertAll(itemList)
                        Log.d(TAG, "Synced ${itemList.size} menu items.")
                    }
                }

                Log.d(TAG, "Sync successful!")
                // Success is returned only after the transaction block has finished without
                // throwing.
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "Sync process failed", e)
                // The exception is wrapped for the caller. Session data saved before the
                // transaction is not undone.
                Result.failure(e)
            }
        }
    }
}
