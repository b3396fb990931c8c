/*
 * Logs the user out by reading the stored session ID, sending a logout request over the socket
 * when an ID exists, clearing the local session and then disconnecting the socket. The local
 * session is cleared before the POS reply is examined, so a missing or negative acknowledgment
 * only produces a warning. Any exception yields a failure result after a best-effort repeat of the
 * clear and disconnect.
 */
package com.dalraria.kds.domain.usecase

import android.util.Log

import com.dalraria.kds.data.api.RequestFactory
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.domain.repository.SessionRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import org.json.JSONObject

class LogoutUseCase @Inject constructor(
    private val socketManager: SocketManager,
    private val sessionRepository: SessionRepository
) {
    private val TAG = "LogoutUseCase"

    suspend operator fun invoke(): Result<Unit> {
        return try {
            // Get the current session ID
            val sessionId = sessionRepository.getSessionId().first()
            
            if (sessionId != null) {
                // Step 1: Send the logout request to the POS with the session ID
                val logoutRequest = RequestFactory.createLogoutRequest(sessionId)
                // The reply may be null; the safe call below treats that the same as no
                // acknowledgment.
                val response = socketManager.sendRequest(logoutRequest)
                
                // Step 2: Clear local user session
                sessionRepository.clearUserSession()
                
                // Step 3: Verify POS acknowledgment
                val pv = response?.optJSONObject("pv")
                // Only a "pv" object whose status is 1 counts as acknowledged; a missing status
                // field reads as 0.
                if (pv != null && pv.optInt("status") == 1) {
                    Log.d(TAG, "POS successfully acknowledged logout.")
                } else {
                    Log.w(TAG, "POS did not acknowledge logout, but proceeding with local logout.")
                }
            } else {
                // No session ID found, skip the POS request
                Log.w(TAG, "No session ID found, proceeding with local logout only.")
                sessionRepository.clearUserSession()
            }
            
            Log.d(TAG, "Local user session cleared.")
            
            // Step 4: Disconnect from the socket
            socketManager.disconnect("User logged out")
            Log.d(TAG, "Socket disconnected.")
            
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Logout failed", e)
            // Ensure cleanup even on failure
            try {
                // Cleanup errors are logged and swallowed, so the returned failure always carries
                // the original exception.
                sessionRepository.clearUserSession()
                socketManager.disconnect("Logout failed with error")
            } catch (cleanupException: Exception) {
                Log.e(TAG, "Error during logout cleanup", cleanupException)
            }
            Result.failure(e)
        }
    }
}
