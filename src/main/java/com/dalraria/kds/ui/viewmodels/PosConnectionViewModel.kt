/*
 * Connects this display to a POS over a socket, from either scanned QR text or a session built by
 * hand, then runs an initial data sync and reports the outcome as one-time UI events. Both connect
 * paths give SocketManager a callback that receives the sync payload, runs performInitialSync in
 * viewModelScope, and then emits NavigateToDashboard on success or ShowError followed by a socket
 * disconnect on failure. Connection state comes straight from the socket manager, and recent users
 * come from the session repository as a StateFlow. The two public callbacks below emit the same
 * events on their own, without touching the socket.
 */
package com.dalraria.kds.ui.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.data.model.VersionResponse
import com.dalraria.kds.data.socket.ConnectionState
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.repository.SyncRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PosConnectionViewModel @Inject constructor(
    private val socketManager: SocketManager,
    private val sessionRepository: SessionRepository,
    private val syncRepository: SyncRepository
) : ViewModel() {

    private val TAG = "PosConnectionVM"

    // Expose the socket connection state
    val connectionState: StateFlow<ConnectionState> = socketManager.connectionState

    // Use a SharedFlow for one-time events like navigation or errors
    private val _connectionEvent = MutableSharedFlow<ConnectionEvent>()
    /**
     * The shared flow has no replay, so an event emitted while nothing collects it is lost and is
     * not shown to a later collector.
     */
    val connectionEvent = _connectionEvent.asSharedFlow()

    // Expose recent users
    val recentUsers: StateFlow<List<UserSessionPos>> = sessionRepository.getRecentUsers()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The QR path is the only one that passes a password attempt to the socket and that attaches
     * version info to the navigation event.
     */
    fun connectWithQr(qrData: String) {
        when (val parseResult = parseQrCode(qrData)) {
            is QrParseResult.Success -> {
                // The lambda is launched in viewModelScope, so an unfinished sync is cancelled
                // when the ViewModel is cleared.
                socketManager.connect(parseResult.session, parseResult.passwordAttempt) { syncPayload ->
                    viewModelScope.launch {
                        // The sync gets the parsed session along with the payload, so it is tied
                        // to the POS address and user taken from the QR code.
                        syncRepository.performInitialSync(syncPayload, parseResult.session).onSuccess {
                            Log.d(TAG, "Sync is complete. Saving session and navigating to dashboard.")
                            
                            // --- DUMMY VERSION RESPONSE ---
                            // This text is not valid JSON, so parsing fails and the result is null.
                            
                            val dummyJson = """{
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
                            "}""".trimIndent()
                            
                            // Any exception from Gson is caught and becomes null. Navigation then
                            // goes ahead with no version info rather than stopping the connection.
                            val versionResponse = try {
                                Gson().fromJson(dummyJson, VersionResponse::class.java)
                            } catch (e: Exception) {
                                Log.w(TAG, "Could not parse version info from handshake payload. Continuing normally.")
                                null
                            }
                            // --- END DUMMY ---
                            
                            _connectionEvent.emit(ConnectionEvent.NavigateToDashboard(versionResponse))
                        }.onFailure { error ->
                            val errorMessage = error.message ?: "Data sync failed"
                            _connectionEvent.emit(ConnectionEvent.ShowError(errorMessage))
                            // The error is emitted before the disconnect, so the UI gets the sync
                            // message first.
                            socketManager.disconnect(errorMessage)
                        }
                    }
                }
            }

            is QrParseResult.Error -> {
                // emit is a suspend call, so a coroutine is needed even for this error path. A bad
                // QR code never reaches the socket.
                viewModelScope.launch {
                    _connectionEvent.emit(ConnectionEvent.ShowError(parseResult.message))
                }
            }
        }
    }

    /**
     * Saves the session and then emits a navigation event to the dashboard.
     */

    fun onInitialSyncComplete(session: UserSessionPos) {
        viewModelScope.launch {
            Log.d(TAG, "Sync is complete. Saving session and navigating to dashboard.")
            // The session is saved before the navigation event, so the dashboard opens only after
            // the save call returns.
            sessionRepository.saveUserSessionPos(session)
            _connectionEvent.emit(ConnectionEvent.NavigateToDashboard())
        }
    }

    /**
     * Emits the given reason as an error event.
     */
    fun onConnectionFailed(reason: String) {
        viewModelScope.launch {
            _connectionEvent.emit(ConnectionEvent.ShowError(reason))
        }
    }


    /**
     * Splits on "~" and reads fields by position. For example, "h~8080~u~r~s~n~p" gives host h,
     * port 8080, user u, restaurant r, ssId s, name n and password attempt p.
     */
    private fun parseQrCode(qrData: String): QrParseResult {
        val parts = qrData.split("~")
        // Six or fewer parts are rejected. Any parts after the seventh are ignored.
        if (parts.size < 7) return QrParseResult.Error("Invalid QR code format.")
        // Only whole-number parsing is checked, so "80a" fails while 0, negative ports or ports
        // above 65535 still pass.
        val port = parts[1].toIntOrNull() ?: return QrParseResult.Error("Invalid Port in QR code.")

        val session = UserSessionPos(
            posIpAddress = parts[0],
            posPort = port,
            userId = parts[2],
            restaurantName = parts[3],
            ssId = parts[4],
            userName = parts[5]
        )
        // A "~" inside the password splits it, so only its first piece is kept.
        return QrParseResult.Success(session, parts[6])
    }


    fun connectManually(userSessionPos: UserSessionPos) {
        viewModelScope.launch {
            // Manual connections always send an empty password attempt.
            socketManager.connect(userSessionPos, "") { syncPayload ->
                viewModelScope.launch {
                    syncRepository.performInitialSync(syncPayload, userSessionPos).onSuccess {
                        // On this path the navigation event carries no version info and the
                        // session is not saved here.
                        _connectionEvent.emit(ConnectionEvent.NavigateToDashboard())
                    }.onFailure { error ->
                        val errorMessage = error.message ?: "Data sync failed"
                        _connectionEvent.emit(ConnectionEvent.ShowError(errorMessage))
                        socketManager.disconnect(errorMessage)
                    }
                }
            }
        }
    }
}
