/*
 * Manages one WebSocket link to a POS server over which the kitchen display sends requests and
 * receives replies and broadcasts. connect opens the socket and waits for the listener, the
 * handshake handler and disconnect to move connectionState out of Connecting or Retrying, retrying
 * up to three times. Replies are matched to waiting senders through responseChannels, keyed by the
 * id a request sends as "ca" and the server returns as "pa". Messages with no waiting sender go to
 * broadcastMessages, except a "pa" of 0, which ends the session. Guaranteed requests are stored
 * through PendingRequestDao until answered and are resent after each successful handshake.
 */
package com.dalraria.kds.data.socket

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.dalraria.kds.data.api.RequestFactory
import com.dalraria.kds.data.local.PendingRequestDao
import com.dalraria.kds.data.model.PendingRequest
import com.dalraria.kds.data.model.VersionResponse
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.SessionRepository
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Single shared instance whose socket, flags and channel map are read and written from OkHttp
 * listener threads and from coroutines on managerScope.
 */
@Singleton
class SocketManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionRepository: SessionRepository,
    private val pendingRequestDao: PendingRequestDao // Inject the DAO
) {
    private val TAG = "SocketManager"
    /**
     * SupervisorJob keeps one failed child coroutine, such as a heartbeat or broadcast emit, from
     * cancelling the others launched here.
     */
    private val managerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val MAX_RETRY_ATTEMPTS = 3

    /**
     * The 25-second ping keeps an idle socket open, and connectTimeout bounds the TCP connect
     * within each 15-second attempt window used by connect.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .pingInterval(25, TimeUnit.SECONDS)
        .connectTimeout(15, TimeUnit.SECONDS)
        .build()

    private var webSocket: WebSocket? = null
    /**
     * Maps a request id to the channel its sender is suspended on; entries are added by the send
     * methods and removed in their finally blocks or cleared by failAllPendingRequests.
     */
    private val responseChannels = ConcurrentHashMap<Int, Channel<JSONObject>>()
    /**
     * True from the start of a connect attempt until the first message arrives, so that message is
     * treated as the handshake reply rather than routed by "pa".
     */
    private var isAwaitingHandshakeResponse = false
    private var onSyncPayloadCallback: ((JSONObject) -> Unit)? = null
    private val gson: Gson = Gson()
    /**
     * Kept so sendHandshake, which runs later from onOpen, can build the connect request; cleared
     * on disconnect.
     */
    private var pendingSession: UserSessionPos? = null
    private var heartbeatJob: Job? = null

    /**
     * Starts as Disconnected, so calling disconnect before any connect does nothing because of its
     * early-return guard.
     */
    private val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected("Not initialized"))
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private val _broadcastMessages = MutableSharedFlow<BroadcastMessage>()
    val broadcastMessages: SharedFlow<BroadcastMessage> = _broadcastMessages.asSharedFlow()

    /**
     * Bridges OkHttp callbacks into the state machine: onOpen starts the handshake, onMessage
     * routes replies, and every close or failure path funnels into disconnect.
     */
    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Log.d(TAG, "WebSocket connection opened. Sending handshake.")
            sendHandshake()

        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.d(TAG, "Received <- $text")
            try {
                val jsonResponse = JSONObject(text)
                if (isAwaitingHandshakeResponse) {
                    handleHandshakeResponse(jsonResponse)
                } else {
                    // Routing example: {"pa":7,...} with a sender waiting on id 7 reaches that
                    // sender; with no sender it becomes a broadcast. A message with no "pa" is not
                    // in the map (-1 is never a key) and optInt("pa") then yields 0, so it takes
                    // the error branch.
                    val requestId = jsonResponse.optInt("pa", -1)
                    when {
                        // trySend never suspends the listener thread, and a CONFLATED channel
                        // keeps only the latest value if a sender has not yet received.
                        responseChannels.containsKey(requestId) -> { responseChannels[requestId]?.trySend(jsonResponse) }
                        jsonResponse.optInt("pa") == 0 -> {
                            val reason = jsonResponse.optString("pv", "Unknown server error")
                            Log.e(TAG, "Received a general error from the server: $reason")
                            failAllPendingRequests(reason)
                            disconnect(reason)
                        }
                        else -> { handleBroadcastMessage(jsonResponse) }
                    }
                }
            } catch (e: Exception) { Log.w(TAG, "Could not parse message: $text", e) }
        }

        // onClosing and onClosed can both fire for one close; only the first disconnect takes
        // effect because later calls see Disconnected and return.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { disconnect("Server is closing connection") }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { disconnect("Connection was closed") }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { Log.e(TAG, "WebSocket failure", t); disconnect("Connection failure: ${t.message}") }
    }

    /**
     * Ignored while a connection is already being made or held. Worst case three attempts take
     * about 15 + 5 + 15 + 5 + 15 = 55 seconds before the state becomes Error.
     */
    fun connect(session: UserSessionPos, passwordAttempt: String, onSyncPayload: (JSONObject) -> Unit) {
        if (_connectionState.value is ConnectionState.Connecting || _connectionState.value is ConnectionState.Connected) { return }

        managerScope.launch {
            for (attempt in 1..MAX_RETRY_ATTEMPTS) {
                // Attempt 1 shows Connecting, attempts 2 and 3 show Retrying(2, 3) and Retrying(3,
                // 3).
                _connectionState.value = if (attempt == 1) ConnectionState.Connecting else ConnectionState.Retrying(attempt, MAX_RETRY_ATTEMPTS)

                // Reset on every attempt because the disconnect after a failed attempt clears the
                // callback, the handshake flag and the session.
                onSyncPayloadCallback = onSyncPayload
                isAwaitingHandshakeResponse = true
                pendingSession = session
                val url = "ws://${session.posIpAddress}:${session.posPort}/ws"
                var connectionAttemptFailed = false

                try {
                    val request = Request.Builder().url(url).build()
                    // newWebSocket returns at once and connects in the background; progress
                    // arrives only through webSocketListener changing connectionState.
                    webSocket = okHttpClient.newWebSocket(request, webSocketListener)
                    // Polls every 100 ms until the handshake handler or disconnect changes the
                    // state; after 15 seconds withTimeout throws, and that is caught below as a
                    // failed attempt.
                    withTimeout(15000) {
                        while (_connectionState.value is ConnectionState.Connecting || _connectionState.value is ConnectionState.Retrying) {
                            delay(100)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Connection attempt $attempt failed.", e)
                    connectionAttemptFailed = true
                }

                // UpdateRequired also ends the loop, so a forced-update reply is not retried.
                if (!connectionAttemptFailed && (_connectionState.value is ConnectionState.Connected || _connectionState.value is ConnectionState.UpdateRequired)) {
                    return@launch
                }

                // Ensure cleanup happens if the attempt failed
                disconnect("Connection attempt $attempt failed.")

                // No pause after the last attempt, so Error is set right after the third failure.
                if (attempt < MAX_RETRY_ATTEMPTS) { delay(5000) }
            }
            _connectionState.value = ConnectionState.Error("Failed to connect after $MAX_RETRY_ATTEMPTS attempts.")
        }
    }

    /**
     * Runs from onOpen; uses the session stored by connect and the device's ANDROID_ID, or
     * "unknown" when that lookup returns null.
     */
    private fun sendHandshake() {
        managerScope.launch {
            val session = pendingSession
            if (session == null) { disconnect("No session found for handshake."); return@launch }
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
            val handshakePayload = RequestFactory.createConnectRequest(session, deviceId)
            webSocket?.send(handshakePayload.toString())
            Log.d(TAG, "Sending Handshake -> $handshakePayload")
        }
    }

    /**
     * Returns the reply, or null when not Connected, when the request has no id, on a 15-second
     * timeout or when the connection drops while waiting.
     */
    suspend fun sendRequest(request: JSONObject): JSONObject? {
        return withContext(Dispatchers.IO) {
            if (_connectionState.value !is ConnectionState.Connected) { return@withContext null }
            // The id is read from the top-level "ca" field and must come back as "pa" for the
            // reply to reach this caller.
            val requestId = request.optInt("ca", -1)
            if (requestId == -1) { Log.e(TAG, "sendRequest requires a 'request_id' in the 'cv' payload."); return@withContext null }
            // The channel is registered before sending so a fast reply cannot arrive while no
            // channel exists.
            val responseChannel = Channel<JSONObject>(Channel.CONFLATED)
            responseChannels[requestId] = responseChannel
            try {
                withTimeout(15000) {
                    webSocket?.send(request.toString())
                    Log.d(TAG, "Sending Request -> $request")
                    val fullServerResponse = responseChannel.receive()
                    // "general_error" is the marker failAllPendingRequests sends when the
                    // connection fails or the server reports a general error.
                    if (fullServerResponse.has("general_error")) {
                        Log.e(TAG, "Request $requestId failed due to a general server error.")
                        return@withTimeout null
                    }
                    fullServerResponse
                }
            } catch (e: Exception) { Log.e(TAG, "Request failed for request_id: $requestId", e); null }
            finally { responseChannels.remove(requestId); responseChannel.close() }
        }
    }

    /**
     * Runs NonCancellable so cleanup finishes even if the calling coroutine is cancelled. The
     * state is set first, which ends connect's wait loop and the heartbeat loop.
     */
    fun disconnect(reason: String = "User disconnected") {
        managerScope.launch(NonCancellable) {
            if (_connectionState.value is ConnectionState.Disconnected) return@launch
            _connectionState.value = ConnectionState.Disconnected(reason)
            Log.d(TAG, "Disconnecting... Reason: $reason")
            stopHeartbeat()
            // 1000 is the WebSocket normal-closure code.
            webSocket?.close(1000, "Client initiated disconnect")
            webSocket = null
            isAwaitingHandshakeResponse = false
            onSyncPayloadCallback = null
            pendingSession = null
            failAllPendingRequests(reason)
        }
    }

    /**
     * Each waiting sender receives the error payload and the channel is then closed; a closed
     * channel still hands over the buffered element, so receive returns the payload instead of
     * throwing.
     */
    private fun failAllPendingRequests(reason: String) {
        val errorPayload = JSONObject().apply { put("general_error", reason) }
        responseChannels.values.forEach { channel ->
            channel.trySend(errorPayload)
            channel.close()
        }
        responseChannels.clear()
    }

    /**
     * The flag is cleared synchronously, before the coroutine starts, so the next incoming message
     * is routed by "pa".
     */
    private fun handleHandshakeResponse(jsonResponse: JSONObject) {
        isAwaitingHandshakeResponse = false
        managerScope.launch {
            val data = jsonResponse.optJSONObject("pv")
            if (data == null) {
                disconnect("Handshake response was successful but missing a data payload.")
                return@launch
            }

            // If parsing throws, versionInfo is null and the handshake continues as a plain
            // connection with no update information.
            val versionInfo = try {
                // Version info is read from this fixed text, not from the handshake payload.
                val responseJson = """{
                            "  \"success\": true,\n" +
                            "  \"message\": \"A mandatory update is required to continue.\",\n" +
                            "  \"is_newer\": true,\n" +
                            "  \"is_forced\": true,\n" +
                            "  \"is_input_version_found\": true,\n" +
                            "  \"data\": {\n" +
                            "    \"ver_name\": \"Critical Security Update\",\n" +
                            "    \"ver_code\": \"7.0.0.1\",\n" +
                            "    \"forced\": 0,\n" +
                            "    \"dwn_link\": \"https://play.google.com/store/apps/details?id=com.dalraria.kds\",\n" +
                            "    \"ver_msg\": \"[\\\"Critical security patch applied.\\\",\\\"Fixed a major bug causing order delays.\\\",\\\"Performance enhancements.\\\"]\"\n" +
                            "  }\n" +
                            "}"""
                gson.fromJson(
                    responseJson,
                    VersionResponse::class.java
                )
            } catch (e: Exception) {
                Log.w(TAG, "Could not parse version info from handshake payload. Continuing normally.")
                null
            }
            Log.d(TAG, "Version Info ::. $versionInfo")
            // A forced update still delivers the sync payload, but skips the pending-request
            // resend and the heartbeat, and connect stops retrying on this state.
            if (versionInfo?.isForced == true) {
                Log.d(TAG, "Forced update detected. Emitting UpdateRequired state.")
                _connectionState.value = ConnectionState.UpdateRequired(versionInfo)
                onSyncPayloadCallback?.invoke(data)
                return@launch
            }
            Log.d(TAG, "Handshake accepted. Proceeding with initial sync.")
            // Only a newer, non-forced version is attached to Connected; any other case, including
            // a null versionInfo, yields Connected(null).
            if (versionInfo != null && versionInfo.isNewer && !versionInfo.isForced) {
                Log.d(TAG, "Optional update detected. Emitting Connected state with version info.")
                _connectionState.value = ConnectionState.Connected(versionInfo)
                onSyncPayloadCallback?.invoke(data)
            } else {
                Log.d(TAG, "No update needed. Emitting standard Connected state.")
                _connectionState.value = ConnectionState.Connected(null)
                onSyncPayloadCallback?.invoke(data)
            }
            // Resend starts only after the state is Connected, because sendGuaranteedRequest
            // refuses to send otherwise.
            onConnectionEstablished()
            // Checked again because a disconnect may have changed the state in the meantime.
            if (_connectionState.value is ConnectionState.Connected) {
                startHeartbeat()
            }
        }
    }

    /**
     * Both "pa" and a "pv" object are required; anything else is dropped. emit runs in its own
     * coroutine so a slow collector never blocks the socket thread.
     */
    private fun handleBroadcastMessage(json: JSONObject) {
        managerScope.launch {
            val action = json.optInt("pa", -1)
            val data = json.optJSONObject("pv")
            if (action != -1 && data != null) {
                Log.d(TAG, "Received broadcast for action: $action")
                _broadcastMessages.emit(BroadcastMessage(action, data))
            }
        }
    }

    /**
     * The first heartbeat goes out 30 seconds after the handshake. The loop ends on its own once
     * disconnect nulls the socket or changes the state, and disconnect also cancels it.
     */
    private fun startHeartbeat() {
        stopHeartbeat() // Ensure no old job is running
        heartbeatJob = managerScope.launch {
            // Only the first value the repository's flow emits is used; a null there means no
            // heartbeat for this connection.
            val sessionId = sessionRepository.getSessionId().firstOrNull()
            if (sessionId == null) {
                Log.e(TAG, "Cannot start heartbeat without a session ID.")
                return@launch
            }

            delay(30000) // Wait for 30 seconds
            while (webSocket != null && _connectionState.value is ConnectionState.Connected) {
                val heartbeatRequest = RequestFactory.createHeartbeatRequest(sessionId)
                webSocket?.send(heartbeatRequest.toString())
                Log.d(TAG, "Sending Heartbeat -> $heartbeatRequest")
                delay(30000) // Wait for 30 seconds
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    // Resends stored pending requests once the connection is established
    private fun onConnectionEstablished() {
        managerScope.launch {
            Log.d(TAG, "Connection established. Checking for pending requests to resend...")
            // Reads a one-time snapshot, so requests stored while the resend runs are not picked
            // up until the next connection.
            val pendingRequests = pendingRequestDao.getAllOnce()
            if (pendingRequests.isEmpty()) {
                Log.d(TAG, "No pending requests to resend.")
                return@launch
            }

            Log.d(TAG, "Found ${pendingRequests.size} pending requests. Resending now.")
            // Resend each request. The sendGuaranteedRequest function will handle
            // deleting it from the DB upon a successful response.
            pendingRequests.forEach { pending ->
                sendGuaranteedRequest(JSONObject(pending.payload))
                // Small delay between resends.
                delay(200)
            }
        }
    }

    // Sends a request that is kept in the pending queue until the server answers it
    suspend fun sendGuaranteedRequest(request: JSONObject): JSONObject? {
        // Needs a top-level "ca" id and a non-empty "cv.msgId"; returns null for a missing field,
        // a timeout, a general error or a lost connection.
        return withContext(Dispatchers.IO) {
            if (_connectionState.value !is ConnectionState.Connected) {
                Log.w(TAG, "Cannot send guaranteed request while disconnected.")
                return@withContext null
            }

            val requestId = request.optInt("ca", -1)
            val messageId = request.optJSONObject("cv")?.optString("msgId") ?: ""
            if (requestId == -1 || messageId.isEmpty()) {
                Log.e(TAG, "Guaranteed request requires 'request_id' at top level and 'msg_id' in 'cv' payload.")
                return@withContext null
            }

            val responseChannel = Channel<JSONObject>(Channel.CONFLATED)
            responseChannels[requestId] = responseChannel

            // Stored before sending, so a request whose reply never arrives is still in the DAO
            // for the next resend; a resend stores it again under the same messageId.
            val pendingRequest = PendingRequest(messageId = messageId, payload = request.toString())
            pendingRequestDao.insert(pendingRequest)
            Log.d(TAG, "Saved request $messageId to pending queue.")

            try {
                withTimeout(15000) {
                    webSocket?.send(request.toString())
                    Log.d(TAG, "Sending Guaranteed Request -> $request")
                    val fullServerResponse = responseChannel.receive()
                    if (fullServerResponse.has("general_error")) {
                        // Thrown so this outcome shares the catch path that keeps the stored
                        // request.
                        throw Exception("Server returned a general error.")
                    }
                    // On success, remove the request from the pending queue.
                    pendingRequestDao.deleteByMessageId(messageId)
                    Log.d(TAG, "Received successful response for $messageId. Removed from pending queue.")
                    fullServerResponse
                }
            } catch (e: Exception) {
                // Don't delete on failure, it can be retried on the next connection.
                Log.e(TAG, "Request failed for msg_id: $messageId. It will be retried on next connection.", e)
                null
            } finally {
                // Removing the entry means any late reply for this id is treated as a broadcast.
                responseChannels.remove(requestId)
                responseChannel.close()
            }
        }
    }
}
