package com.dalraria.kds.domain.repository

import com.dalraria.kds.data.socket.ConnectionState
import com.dalraria.kds.domain.model.UserSessionPos
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * An interface for managing POS socket connection logic.
 * This defines the contract for connecting, disconnecting, and observing the connection state.
 */
interface SocketRepository {

    /**
     * Provides a flow of socket messages from the POS.
     */
    val posMessages: SharedFlow<PosMessage>

    /**
     * Exposes the connection state as a Flow for the ViewModel and UI to observe.
     * `SharedFlow` is used to broadcast the latest state to multiple collectors.
     */
    val connectionState: SharedFlow<ConnectionState>

    /**
     * Connects to the POS socket using provided credentials.
     * @param session The POS session details.
     * @param passwordAttempt The password to use for the handshake.
     * @return A Result object containing the initial sync data.
     */
    suspend fun connect(
        session: UserSessionPos,
        passwordAttempt: String
    ): Result<JSONObject>

    /** Disconnects the active socket. */
    suspend fun disconnect(reason: String = "User disconnected")

    /**
     * Sends a request to the POS and suspends until a response is received.
     * @param request The JSONObject payload to send.
     * @return The raw response JSONObject from the POS.
     */
    suspend fun sendRequestAndWait(request: JSONObject): JSONObject?
}
