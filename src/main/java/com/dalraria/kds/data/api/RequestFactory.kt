package com.dalraria.kds.data.api

import android.os.Build
import com.dalraria.kds.domain.model.UserSessionPos
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

// Builds KOT JSON requests and holds the action codes
object RequestFactory {

    /** Monotonic counter used for request IDs. */
    private val requestCounter = AtomicInteger(0)

    /**
     * Generates the next sequential request ID.
     * Starts at 1 and increments from there.
     */
    private fun getNextRequestId(): Int = requestCounter.incrementAndGet()
    /**
     * Each request puts one of these codes under "ca".
     */
    const val ACTION_FETCH_PENDING  = 51
    const val ACTION_FETCH_DELIVERED = 52
    const val ACTION_FETCH_DELETED  = 53
    const val ACTION_DELIVER_ITEMS  = 55
    const val ACTION_PRINT_KOT      = 56
    const val ACTION_UPDATE         = 57
    const val ACTION_FETCH_ACTIVE_KOTS = 54
    const val ACTION_HEARTBEAT      = 90
    const val ACTION_LOGOUT         = 8

    // ca=1 Connect
    private const val ACTION_CONNECT = 1
    /**
     * Mutable and global; nothing in this object reads or writes it, so its meaning depends on
     * callers.
     */
    var CURRENT_ACTION: Int = 0

     fun createConnectRequest(
        session: UserSessionPos,
        deviceId: String
    ): JSONObject {
        // Unlike every other request, connect carries its fields flat at the root with no "cv"
        // wrapper and no session id.
        return JSONObject().apply {
            put("ca", ACTION_CONNECT)  // ca is directly at root level, not wrapped in cv
            // A userId that is not a whole number, or that overflows Int, is sent as 0 instead of
            // failing.
            put("ui", session.userId.toIntOrNull() ?: 0)  // Convert String to Int
            put("un", session.userName)
            put("imei", deviceId)
            put("di", Build.DEVICE)
            put("pid", 7 ) // fixed module id
            put("v", """7.0.0.0""") // version
        }
    }




    /** ca=51 — pending KOTs */
    fun createGetPendingItemsRequest(sessionId: Int, timestamp: Long): JSONObject =
        JSONObject().apply {
            // The date comes from the device clock and default time zone as yyyy-MM-dd, so a wrong
            // device date asks for the wrong day.
            val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            put("ca", ACTION_FETCH_PENDING)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                put("date", currentDate)
                // "lst" passes the caller's timestamp through unchanged; the active-KOT request
                // sends a fixed 0 instead.
                put("lst", timestamp)
            })
        }


    /** ca=52 — delivered items for today */
    fun createGetDeliveredItemsRequest(sessionId: Int): JSONObject =
        JSONObject().apply {
            // from_date and to_date are the same local date, so this covers today only.
            val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            put("ca", ACTION_FETCH_DELIVERED)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                put("from_date", currentDate)
                put("to_date", currentDate)
            })
        }

    /** ca=53 — deleted KOTs for today */
    fun createGetDeletedItemsRequest(sessionId: Int): JSONObject =
        JSONObject().apply {
            // Same single-day range as the delivered request.
            val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            put("ca", ACTION_FETCH_DELETED)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                put("from_date", currentDate)
                put("to_date", currentDate)
            })
        }

    /**
     * ca=55 — Bulk deliver KOTs (mark as Delivered).
     *
     * itemIds:          list of KOT IDs to deliver.
     * isDeliveredAgain: 1 = re-deliver, 0 = first delivery.
     */
    fun createDeliverItemsRequest(
        sessionId: Int,
        itemIds: List<Int>,
        isDeliveredAgain: Int
    ): JSONObject =
        JSONObject().apply {
            // kot_ids goes out as one string, e.g. [12, 15, 20] becomes "12,15,20"; an empty list
            // sends "".
            put("ca", ACTION_DELIVER_ITEMS)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                // kot_ids as a comma-separated list
                put("kot_ids", itemIds.joinToString(","))
                // isd: 0 = first deliver, 1 = re-deliver
                put("isd", isDeliveredAgain)
            })
        }

    /** ca=54 — active KOTs for today */
    fun createGetActiveKotsRequest(sessionId: Int): JSONObject =
        JSONObject().apply {
            val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            put("ca", ACTION_FETCH_ACTIVE_KOTS)   // 54
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                put("date", currentDate)
                put("timestamp", 0)
            })
        }


    // ca=56
    fun createPrintKotRequest(sessionId: Int, kotId: Int): JSONObject =
        JSONObject().apply {
            put("ca", ACTION_PRINT_KOT)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
                put("kot_id", kotId)
                // A fresh random UUID per call, so two calls for the same KOT carry different
                // msgId values.
                put("msgId", UUID.randomUUID().toString())
            })
        }

    // ca=8 — logout
    fun createLogoutRequest(sessionId: Int): JSONObject =
        JSONObject().apply {
            // Logout reuses the "cv" wrapper with only the session id.
            put("ca", ACTION_LOGOUT)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
            })
        }

    /** ca=90 — heartbeat keep-alive */
    fun createHeartbeatRequest(sessionId: Int): JSONObject =
        JSONObject().apply {
            put("ca", ACTION_HEARTBEAT)
            put("cv", JSONObject().apply {
                put("sid", sessionId)
            })
        }
}
