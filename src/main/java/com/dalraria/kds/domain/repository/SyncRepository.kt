/*
 * Declares data synchronisation: an initial sync built from a POS payload, a live update listener,
 * and one-shot pulls of tables, kitchens and items into the local database. The initial sync
 * returns a Kotlin Result, while the three pulls return Resource.
 */
package com.dalraria.kds.domain.repository

import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.util.Resource
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * An interface for managing all data synchronization tasks.
 * It defines the contract for performing the initial sync and starting live update listeners.
 */
interface SyncRepository {

    /**
     * The payload is nullable. CheckSessionUseCase passes the socket callback's payload here and
     * treats a failed Result as a failed auto-login.
     */
    suspend fun performInitialSync(payload: JSONObject?, sessionPos: UserSessionPos): Result<Unit>

    /**
     * Neither suspend nor returning a value, so it cannot report failure to its caller.
     */
    fun startSyncListener()

    /**
     * Fetches the list of tables from the server and saves it to the local database.
     * @return A Resource object indicating the success or failure of the sync operation.
     */
    suspend fun syncTableList(): Resource<Unit>

    /**
     * Fetches the list of kitchens from the server and saves it to the local database.
     * @return A Resource object indicating the success or failure of the sync operation.
     */
    suspend fun syncKitchens(): Resource<Unit>

    /**
     * Fetches the list of items from the server and saves it to the local database.
     * @return A Resource object indicating the success or failure of the sync operation.
     */
    suspend fun syncItemDetails(): Resource<Unit>

    /**
     * Emits a nullable status string for observers.
     */
    val syncStatus: Flow<String?>
}
