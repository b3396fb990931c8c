package com.dalraria.kds.data.socket

import com.dalraria.kds.data.model.VersionResponse

/**
 * State of the POS socket connection as published by SocketManager.
 */
sealed class ConnectionState {
    object Connecting : ConnectionState()
    data class Retrying(val attempt: Int, val maxAttempts: Int) : ConnectionState()
    // A non-null optionalUpdateInfo offers an optional app update.
    data class Connected(val optionalUpdateInfo: VersionResponse? = null) : ConnectionState()
    data class UpdateRequired(val versionInfo: VersionResponse?) : ConnectionState()
    data class Disconnected(val reason: String) : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}
