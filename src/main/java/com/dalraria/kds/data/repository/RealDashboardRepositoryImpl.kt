/*
 * Gets kitchen display data from the POS over a socket and exposes it as flows and suspend
 * results. Pending items sit in one shared state flow that fetchDashboardDataInternal fills;
 * getDashboardData and update broadcasts both start that fetch. The delivered, deleted and
 * active-KOT lists are cold flows that fetch again when viewRefreshes emits their action, and
 * RequestFactory.CURRENT_ACTION decides which list a broadcast reloads. Every request reads the
 * session id first, then checks that the reply's "pa" matches the action sent before it reads the
 * "pv" payload. Failures become Resource.Error, and coroutine cancellation is rethrown.
 */
package com.dalraria.kds.data.repository

import android.util.Log
import com.dalraria.kds.data.api.RequestFactory
import com.dalraria.kds.data.local.AppDatabase
import com.dalraria.kds.data.mapper.toDomain
import com.dalraria.kds.data.mapper.toDomainForDeletedItems
import com.dalraria.kds.data.mapper.toDomainForDeliveredItems
import com.dalraria.kds.data.model.ActiveKotDto
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.data.model.PendingItemDto
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.domain.repository.DashboardRepository
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.util.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * As a singleton, the scope, the state flow and the single broadcast listener are shared by
 * everything that injects this repository.
 */
@Singleton
class RealDashboardRepositoryImpl @Inject constructor(
    private val socketManager: SocketManager,
    private val database: AppDatabase,
    private val sessionRepository: SessionRepository,
    private val gson: Gson
) : DashboardRepository {

    internal val TAG = "DashboardRepository"
    /**
     * Runs on the IO dispatcher. SupervisorJob stops a failing launched fetch from cancelling the
     * broadcast listener or other fetches. Nothing here cancels this scope, so it lives as long as
     * the instance.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the latest pending-items result. It starts as Loading, and each fetch replaces the
     * value rather than merging into it, so a new collector sees only the newest value.
     */
    private val _dashboardDataFlow = MutableStateFlow<Resource<DashboardData>>(Resource.Loading())
    /**
     * A call that arrives while a fetch is running returns without fetching, so its lastTimestamp
     * is not used.
     */
    private var isFetchingDashboardData = false
    /**
     * The view action (52, 53 or 54) whose list a broadcast reloads; the delivered, deleted and
     * active-KOT flows fetch again on each, for the screens still collecting them.
     */
    private val viewRefreshes = MutableSharedFlow<Int>()

    init {
        // Collection starts when the instance is built, before any screen asks for data.
        listenForRealTimeUpdates()
    }

    private fun listenForRealTimeUpdates() {
        // This collection runs for the life of the scope, and broadcasts with any other action are
        // ignored.
        repositoryScope.launch {
            socketManager.broadcastMessages.collect { message ->
                if (message.action == RequestFactory.ACTION_UPDATE) {
                    Log.d(TAG, "Broadcast received. Refreshing dashboard data automatically.")
                    Log.d(TAG, "RequestFactory.CURRENT_ACTION: ${RequestFactory.CURRENT_ACTION}")
                    // The `when` has no else branch, so a broadcast arriving while CURRENT_ACTION
                    // holds any other value reloads nothing.
                    when (RequestFactory.CURRENT_ACTION) {
                        // The fetch runs inside the collector, so the next broadcast is not
                        // handled until it finishes.
                        RequestFactory.ACTION_FETCH_PENDING -> fetchDashboardDataInternal(0L) // Fetch pending items from scratch
                        // getDeliveredItems, getDeletedItems and getActiveKotsList fetch again
                        // for their collectors on each of these.
                        RequestFactory.ACTION_FETCH_DELIVERED -> viewRefreshes.emit(RequestFactory.ACTION_FETCH_DELIVERED)
                        // With no replay or buffer, emit suspends until every current subscriber
                        // has received the action. With no subscribers it returns at once and the
                        // action is lost, which is harmless because each new collector fetches on
                        // start.
                        RequestFactory.ACTION_FETCH_DELETED -> viewRefreshes.emit(RequestFactory.ACTION_FETCH_DELETED)
                        RequestFactory.ACTION_FETCH_ACTIVE_KOTS -> viewRefreshes.emit(RequestFactory.ACTION_FETCH_ACTIVE_KOTS)
                    }
                }
            }
        }
    }

    override fun getDashboardData(lastTimestamp: Long): Flow<Resource<DashboardData>> {
        // Each call launches a fresh fetch and returns the same state flow. A collector first sees
        // the cached value, such as an earlier Success, and then the new result, unless the guard
        // skipped this fetch.
        repositoryScope.launch { fetchDashboardDataInternal(lastTimestamp) }
        return _dashboardDataFlow.asStateFlow()
    }

    override fun getActiveKots(): Flow<List<Kot>> {
        TODO("Not yet implemented")
    }

    override fun getPendingItems(): Flow<List<DashboardItem>> {
        TODO("Not yet implemented")
    }

    /** Runs [fetch] now and again each time a broadcast reloads the view of [action]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> refreshedOn(action: Int, fetch: Flow<T>): Flow<T> =
        viewRefreshes.filter { it == action }.onStart { emit(action) }.flatMapLatest { fetch }

    /**
     * Every emission of the fetch flow follows a Loading, so each reload shows Loading before its
     * result. flatMapLatest cancels a fetch still in progress when another reload arrives.
     */
    override fun getDeliveredItems(): Flow<Resource<List<DashboardItem>>> = refreshedOn(RequestFactory.ACTION_FETCH_DELIVERED, flow {
        emit(Resource.Loading())
        try {
            // Marks delivered items as the current view, so later update broadcasts are routed to
            // viewRefreshes for this list instead of to the pending fetch.
            RequestFactory.CURRENT_ACTION = RequestFactory.ACTION_FETCH_DELIVERED
            // With no stored session id, the request is still sent, using session 0.
            val sessionId = sessionRepository.getSessionId().first() ?: 0
            val request = RequestFactory.createGetDeliveredItemsRequest(sessionId)
            val response = socketManager.sendRequest(request)

            if (response == null) {
                emit(Resource.Error("POS did not respond to delivered items request."))
                return@flow
            }

            val pv = response.optJSONObject("pv")
            // optInt gives 0 when "pa" is missing, so a reply without it, or with another action's
            // code, takes the error branch.
            if (response.optInt("pa") == RequestFactory.ACTION_FETCH_DELIVERED && pv != null) {
                // A missing array becomes "[]", which gives Success with an empty list rather than
                // an error.
                val itemsJsonString = pv.optJSONArray("delivered_items")?.toString() ?: "[]"
                val listType = object : TypeToken<List<PendingItemDto>>() {}.type
                // The TypeToken keeps the element type, so Gson builds PendingItemDto objects
                // instead of generic maps.
                val dto = gson.fromJson<List<PendingItemDto>>(itemsJsonString, listType)

                // Map from DTO to Domain Model
                val items = dto.mapNotNull {
                    // The mapper reads the database, and DTOs it maps to null are dropped from the
                    // list.
                    it.toDomainForDeliveredItems(database)
                }
                emit(Resource.Success(items))
            } else {
                // optString returns "" for a missing "msg", and ifEmpty turns that into null so
                // the fallback is used. For example, pv {"msg":""} gives "Invalid response for
                // delivered items".
                emit(Resource.Error(pv?.optString("msg")?.ifEmpty { null } ?: "Invalid response for delivered items"))
            }
        } catch (e: Exception) {
            // Exceptions from the request, parsing or mapping all end as one Error instead of
            // failing the collector; a cancellation goes on as it is.
            if (e is CancellationException) throw e
            emit(Resource.Error("Network error: ${e.message}"))
        }
    })

    /**
     * This matches getDeliveredItems except that it leaves RequestFactory.CURRENT_ACTION unchanged
     * and reads the "deleted_items" array.
     */
    override fun getDeletedItems(): Flow<Resource<List<DashboardItem>>> = refreshedOn(RequestFactory.ACTION_FETCH_DELETED, flow {
        emit(Resource.Loading())
        try {
            val sessionId = sessionRepository.getSessionId().first() ?: 0
            val request = RequestFactory.createGetDeletedItemsRequest(sessionId)
            val response = socketManager.sendRequest(request)

            if (response == null) {
                emit(Resource.Error("POS did not respond to deleted items request."))
                return@flow
            }

            val pv = response.optJSONObject("pv")
            if (response.optInt("pa") == RequestFactory.ACTION_FETCH_DELETED && pv != null) {
                val itemsJsonString = pv.optJSONArray("deleted_items")?.toString() ?: "[]"
                val listType = object : TypeToken<List<PendingItemDto>>() {}.type
                val dto = gson.fromJson<List<PendingItemDto>>(itemsJsonString, listType)
                val items = dto.mapNotNull {
                    it.toDomainForDeletedItems(database)
                }
                emit(Resource.Success(items))
            } else {
                emit(Resource.Error(pv?.optString("msg")?.ifEmpty { null } ?: "Invalid response for deleted items"))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            emit(Resource.Error("Network error: ${e.message}"))
        }
    })

    /**
     * A one-shot call, not refreshed by broadcasts. Success requires "pa" equal to
     * ACTION_DELIVER_ITEMS and a "pv" whose "status" is true; a missing status counts as false.
     * The error text comes from "message" when the action matches and from "msg" otherwise, and
     * the fallback applies only when the key is absent, so an empty message gives an empty error.
     */
    override suspend fun deliverItems(itemIds: List<Int>, isDeliveredAgain: Int): Resource<Unit> {
        return try {
            val sessionId = sessionRepository.getSessionId().first() ?: 0
            // isDeliveredAgain is passed to the request unchanged.
            val request = RequestFactory.createDeliverItemsRequest(sessionId, itemIds, isDeliveredAgain)
            val response = socketManager.sendRequest(request)
            if (response != null) {
                if (response.optInt("pa") == RequestFactory.ACTION_DELIVER_ITEMS) {
                    val pv = response.optJSONObject("pv")
                    if (pv != null && pv.optBoolean("status", false)) {
                        Resource.Success(Unit)
                    } else {
                        Resource.Error(pv?.optString("message", "POS returned a failure status.") ?: "Unknown error")
                    }
                } else {
                    val pv = response.optJSONObject("pv")
                    Resource.Error(pv?.optString("msg", "Invalid response from POS.") ?: "Unknown error")
                }
            } else {
                Resource.Error("POS did not respond to the deliver items request.")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Resource.Error("Network error delivering items: ${e.message}")
        }
    }

    /**
     * Same steps as the delivered list, but it parses "active_kots" into ActiveKotDto and maps
     * each through the database, dropping nulls.
     */
    override fun getActiveKotsList(): Flow<Resource<List<Kot>>> = refreshedOn(RequestFactory.ACTION_FETCH_ACTIVE_KOTS, flow {
        emit(Resource.Loading())
        try {
            val sessionId = sessionRepository.getSessionId().first() ?: 0
            val request = RequestFactory.createGetActiveKotsRequest(sessionId)
            val response = socketManager.sendRequest(request)

            if (response == null) {
                emit(Resource.Error("POS did not respond to active KOTs request."))
                return@flow
            }

            val pv = response.optJSONObject("pv")
            if (response.optInt("pa") == RequestFactory.ACTION_FETCH_ACTIVE_KOTS && pv != null) {
                val kotsJsonString = pv.optJSONArray("active_kots")?.toString() ?: "[]"
                val listType = object : TypeToken<List<ActiveKotDto>>() {}.type
                val dto = gson.fromJson<List<ActiveKotDto>>(kotsJsonString, listType)
                val kots = dto.mapNotNull {
                    it.toDomain(database)
                }
                emit(Resource.Success(kots))
            } else {
                emit(Resource.Error(pv?.optString("msg")?.ifEmpty { null } ?: "Invalid response for active KOTs"))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            emit(Resource.Error("Network error: ${e.message}"))
        }
    })

    /**
     * Checks the reply the same way as deliverItems, using ACTION_PRINT_KOT and print-specific
     * fallback texts. It differs by sending through sendGuaranteedRequest.
     */
    override suspend fun printKot(kotId: Int): Resource<Unit> {
        return try {
            val sessionId = sessionRepository.getSessionId().first() ?: 0
            val request = RequestFactory.createPrintKotRequest(sessionId, kotId)
            val response = socketManager.sendGuaranteedRequest(request) // Use guaranteed request for this

            if (response != null) {
                if (response.optInt("pa") == RequestFactory.ACTION_PRINT_KOT) { // Action for POS print response
                    val pv = response.optJSONObject("pv")
                    if (pv != null && pv.optBoolean("status", false)) {
                        Resource.Success(Unit)
                    } else {
                        Resource.Error(pv?.optString("message", "POS returned a failure status for print KOT.") ?: "Unknown error")
                    }
                } else {
                    val pv = response.optJSONObject("pv")
                    Resource.Error(pv?.optString("msg", "Invalid response from POS for print KOT.") ?: "Unknown error")
                }
            } else {
                Resource.Error("POS did not respond to the print KOT request.")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Resource.Error("Network error printing KOT: ${e.message}")
        }
    }

    override fun getKitchens(): Flow<List<KitchenCategoryEntity>> {
        // Each list the DAO flow emits gets an extra entry with id -1 named "All Kitchen", placed
        // first. For example, two stored kitchens give three entries.
        return database.kitchenDao().getAllKitchens().map { kitchenList ->
            val allKitchenOption = KitchenCategoryEntity(
                id = -1,
                kitchenName = "All Kitchen"
            )
            listOf(allKitchenOption) + kitchenList
        }
    }

    /**
     * Publishes every outcome to _dashboardDataFlow instead of returning it. The flag check and
     * the finally block make overlapping calls skip.
     */
    internal suspend fun fetchDashboardDataInternal(lastTimestamp: Long) {
        if (isFetchingDashboardData) {
            return
        }
        isFetchingDashboardData = true

        try {
            // Keep current data visible while refreshing in the background
            if (_dashboardDataFlow.value !is Resource.Success) {
                _dashboardDataFlow.value = Resource.Loading()
            }
            try {
                // Falls back to session 0 when no session id is stored, like the other requests.
                val sessionId = sessionRepository.getSessionId().first() ?: 0
                val request =
                    RequestFactory.createGetPendingItemsRequest(sessionId, lastTimestamp)
                val response = socketManager.sendRequest(request)

                // An Error here replaces even an earlier Success, so previously shown data is
                // dropped. The return still runs the finally block.
                if (response == null) {
                    _dashboardDataFlow.value =
                        Resource.Error("POS did not respond to pending items request.")
                    return
                }

                val pv = response.optJSONObject("pv")
                if (response.optInt("pa") == RequestFactory.ACTION_FETCH_PENDING && pv != null) {
                    // The whole "pv" object is parsed into DashboardSocketPayload, so its field
                    // names must match the POS's JSON keys.
                    val dashboardPayload = gson.fromJson(pv.toString(), DashboardSocketPayload::class.java)

                    // Handle case where POS says no data has been updated since last check.
                    if (dashboardPayload.updated != 1) {
                        // Any value other than 1 gives Success with empty lists and
                        // wasUpdated=false. The empty lists mean no change, not an empty board,
                        // and the lst list is still passed through as kcts.
                        val freshData = DashboardData(
                            kots = emptyList(),
                            items = emptyList(),
                            editedItemIds = emptySet(),
                            deletedItemIds = emptySet(),
                            kcts = dashboardPayload.lst,
                            wasUpdated = false
                        )
                        _dashboardDataFlow.value = Resource.Success(freshData)
                        return
                    }

                    // KOTs are taken as sent, with null becoming an empty list. Unlike items, they
                    // are not mapped through the database.
                    val kots = dashboardPayload.kots ?: emptyList()

                    // A missing pending_items gives an empty list, and items the mapper returns
                    // null for are dropped.
                    val items = dashboardPayload.pending_items?.mapNotNull {
                        it.toDomain(database)
                    } ?: emptyList()

                    // For example, "12,,15," splits into "12", "", "15" and "", keeps only "12"
                    // and "15", and collapses duplicates. Spaces are not trimmed, so "12, 15"
                    // keeps " 15" with its space.
                    val editedItems = dashboardPayload.edited_items?.split(',')
                        ?.filter { it.isNotBlank() }?.toSet() ?: emptySet()

                    // The POS sends a comma-separated string; split it into a set.
                    val deletedItemIds: Set<String> = dashboardPayload.deleted_items?.split(',')?.filter { it.isNotBlank() }?.toSet() ?: emptySet()

                    val data = DashboardData(
                        kots = kots,
                        items = items,
                        editedItemIds = editedItems,
                        deletedItemIds = deletedItemIds,
                        kcts = dashboardPayload.lst,
                        wasUpdated = true
                    )
                    // Success with wasUpdated=true means the lists are the full current state from
                    // this reply.
                    _dashboardDataFlow.value = Resource.Success(data)

                } else {
                    // Uses the same empty-"msg" fallback rule as the list flows.
                    _dashboardDataFlow.value =
                        Resource.Error(pv?.optString("msg")?.ifEmpty { null } ?: "Invalid response for pending items")
                }
            } catch (e: Exception) {
                // Logs the stack trace, then publishes an Error that replaces any earlier Success.
                Log.e(TAG, "Error in fetchDashboardDataInternal", e)
                _dashboardDataFlow.value = Resource.Error("Network error: ${e.message}")
            }
        } finally {
            // Clears the flag on every exit path, including both early returns and caught
            // exceptions, so the next broadcast or call can fetch.
            isFetchingDashboardData = false
        }
    }
}
