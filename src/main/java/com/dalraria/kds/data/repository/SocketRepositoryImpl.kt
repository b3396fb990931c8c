/*
 * Keeps one TCP connection to a POS, over which newline-delimited JSON messages flow both ways.
 * connect opens the socket and its streams, starts a background listener, then sends a handshake
 * through sendRequestAndWait. Each request gets a fresh rq_id and a waiting CompletableDeferred in
 * responseListeners. The listener completes the matching waiter when a line with that rq_id
 * arrives, and publishes other lines that have a "pa" string and a "pv" object on posMessages.
 * disconnect cancels the listener and any waiters, closes and clears the streams, and emits
 * Disconnected.
 */
package com.dalraria.kds.data.repository

import android.content.Context
import android.provider.Settings
import android.util.Log

import com.dalraria.kds.data.api.RequestFactory
import com.dalraria.kds.data.socket.ConnectionState
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.PosMessage
import com.dalraria.kds.domain.repository.SocketRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.json.JSONException
import org.json.JSONObject

@Singleton
class SocketRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SocketRepository {

    private val TAG = "SocketRepo"
    /**
     * SupervisorJob means a failing listener coroutine does not cancel this scope, so later
     * connects can still launch new listeners.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * connect sets socket, writer and reader, and disconnect clears them together; the listener
     * loop stops once reader is null.
     */
    private var socket: Socket? = null
    private var writer: PrintWriter? = null
    private var reader: BufferedReader? = null
    private var listenerJob: Job? = null

    /**
     * replay = 1 lets a late collector see the current state at once; init seeds it with
     * Disconnected.
     */
    private val _connectionState = MutableSharedFlow<ConnectionState>(replay = 1)
    override val connectionState = _connectionState.asSharedFlow()

    /**
     * With no replay, messages emitted while nobody collects are dropped; with collectors, the
     * listener's emit waits for them, so a slow collector delays reading the socket.
     */
    private val _posMessages = MutableSharedFlow<PosMessage>()
    override val posMessages = _posMessages.asSharedFlow()

    /**
     * Keyed by the UUID rq_id written into each outgoing request; an entry lives until its reply,
     * a timeout or disconnect.
     */
    private val responseListeners = ConcurrentHashMap<String, CompletableDeferred<JSONObject>>()

    init {
        _connectionState.tryEmit(ConnectionState.Disconnected("Not connected"))
    }

    override suspend fun connect(session: UserSessionPos, passwordAttempt: String): Result<JSONObject> = withContext(Dispatchers.IO) {
        // disconnect nulls socket, so this check only rejects a connection that has not been torn
        // down.
        if (socket?.isConnected == true) {
            Log.d(TAG, "Already connected.")
            return@withContext Result.failure(Exception("Already connected."))
        }

        _connectionState.emit(ConnectionState.Connecting)

        try {
            Log.d(TAG, "Attempting to connect to ${session.posIpAddress}:${session.posPort}")

            // The socket connects during construction and blocks here, which is why the whole
            // method runs on the IO dispatcher.
            val newSocket = Socket(session.posIpAddress, session.posPort)
            socket = newSocket
            newSocket.keepAlive = true
            writer = PrintWriter(newSocket.getOutputStream(), true)
            reader = BufferedReader(InputStreamReader(newSocket.getInputStream()))

            // The listener must run before the handshake is sent, because only the listener reads
            // the reply that sendRequestAndWait waits for.
            startUnifiedListener()

            Log.d(TAG, "Connection established. Sending CONNECT handshake...")
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val connectReq = RequestFactory.createConnectRequest(session, androidId)

            val connectRes = sendRequestAndWait(connectReq)

            if (connectRes != null) {
                // For example, {"pa":1,"pv":{...}} succeeds and returns that pv, while
                // {"pa":0,"pv":{"msg":"busy"}} fails with reason "busy".
                val success = connectRes.optInt("pa", -1) == 1 && connectRes.optJSONObject("pv") != null
                if (success) {
                    Log.d(TAG, "Handshake successful. Emitting initial sync data.")
                    _connectionState.emit(ConnectionState.Connected())
                    return@withContext Result.success(connectRes.getJSONObject("pv"))
                } else {
                    val reason = connectRes.optJSONObject("pv")?.optString("msg", "Connection rejected by POS") ?: "Connection rejected by POS"
                    Log.e(TAG, "Handshake failed: $reason")
                    disconnect(reason)
                    return@withContext Result.failure(Exception(reason))
                }
            } else {
                Log.e(TAG, "POS did not respond to handshake.")
                disconnect("POS did not respond to handshake.")
                return@withContext Result.failure(Exception("POS did not respond to handshake."))
            }

        } catch (e: Exception) {
            Log.e(TAG, "Connection process failed", e)
            // Any throw from socket setup or the handshake also resets all state and emits
            // Disconnected before returning the failure.
            disconnect("Connection failed: ${e.message}")
            return@withContext Result.failure(e)
        }
    }

    private fun startUnifiedListener() {
        // Cancelling the previous job ensures only one loop reads from the shared reader.
        listenerJob?.cancel()
        listenerJob = repositoryScope.launch {
            try {
                while (isActive && reader != null) {
                    // readLine blocks until a full line arrives; null means the server closed the
                    // stream.
                    val line = reader?.readLine()
                    if (line == null) {
                        Log.d(TAG, "Server closed connection (readLine is null). Disconnecting.")
                        disconnect("Server closed connection")
                        return@launch
                    }
                    try {
                        Log.d(TAG, "Received <-- $line")
                        val jsonMsg = JSONObject(line)
                        // optString gives "" when rq_id is missing, which never matches a UUID
                        // key, so such lines take the push-message path.
                        val rqId = jsonMsg.optString("rq_id")

                        // Replies to pending requests go to their waiter; everything else is a push message from the POS
                        if (responseListeners.containsKey(rqId)) {
                            // remove returns null if the request already timed out and removed
                            // itself, so a late reply is dropped.
                            responseListeners.remove(rqId)?.complete(jsonMsg)
                        } else {
                            val action = jsonMsg.optString("pa", "")
                            val payload = jsonMsg.optJSONObject("pv")
                            if (action.isNotEmpty() && payload != null) {
                                _posMessages.emit(PosMessage(action, payload))
                            }
                        }
                    } catch (e: JSONException) {
                        // Only this line is skipped; the loop keeps reading.
                        Log.w(TAG, "Received a non-JSON message from server: '$line'")
                    }
                }
            } catch (e: Exception) {
                // I/O errors, including the one from reader being closed during a read, end the
                // loop here.
                Log.e(TAG, "Error in listener loop, connection lost. Disconnecting.", e)
                disconnect("Connection lost")
            }
        }
    }

    override suspend fun disconnect(reason: String) = withContext(Dispatchers.IO) {
        listenerJob?.cancel()
        // Cancelling makes each pending await throw, so those sendRequestAndWait calls return
        // null.
        responseListeners.forEach { (_, deferred) -> deferred.cancel() }
        responseListeners.clear()

        try {
            // Closing the streams also unblocks a listener that is stuck in readLine.
            writer?.close(); reader?.close()
            socket?.close()
        } catch (e: Exception) {
            Log.w(TAG, "Exception while closing resources: ${e.message}")
        } finally {
            socket = null; writer = null; reader = null
        }

        _connectionState.emit(ConnectionState.Disconnected(reason))
    }

    /**
     * Adds rq_id to the caller's request object, so the same object carries the new id after the
     * call.
     */
    override suspend fun sendRequestAndWait(request: JSONObject): JSONObject? {
        val currentSocket = socket
        if (currentSocket == null || !currentSocket.isConnected || writer == null) {
            Log.e(TAG, "Cannot send request, socket is not connected.")
            _connectionState.emit(ConnectionState.Error("Not connected"))
            return null
        }

        val rqId = UUID.randomUUID().toString()
        val deferred = CompletableDeferred<JSONObject>()

        return try {
            // The waiter is registered before the write, so a reply that arrives at once still
            // finds it.
            responseListeners[rqId] = deferred
            request.put("rq_id", rqId)

            Log.d(TAG, "Sending -> $request")
            // PrintWriter flushes on println here but does not throw on write errors, so a failed
            // write usually shows up as the timeout below.
            writer?.println(request.toString())

            // Waits up to 15000 ms, which is 15 s, for the listener to complete this deferred.
            withTimeout(15000) {
                deferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "Request timed out for ID: $rqId")
            responseListeners.remove(rqId)
            _connectionState.emit(ConnectionState.Error("Request timed out"))
            null
        } catch (e: Exception) {
            // This also catches the cancellation caused by disconnect.
            Log.e(TAG, "Error sending request for ID: $rqId", e)
            responseListeners.remove(rqId)
            _connectionState.emit(ConnectionState.Error("Failed to send request: ${e.message}"))
            null
        }
    }
}
