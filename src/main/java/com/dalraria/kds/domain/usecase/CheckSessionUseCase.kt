/*
 * Decides at startup whether a saved POS session can be resumed without a new login. It reads the
 * stored UserSessionPos and asks SocketManager to connect with it. In the connect callback it runs
 * SyncRepository.performInitialSync on an IO coroutine and hands the result back through a
 * CompletableDeferred. The caller waits up to 20 seconds for that result. Success returns true. A
 * missing session, sync failure, timeout or other error returns false, and every case except a
 * missing session also clears the saved user session.
 */
package com.dalraria.kds.domain.usecase

import android.util.Log
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.repository.SyncRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first

class CheckSessionUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val socketManager: SocketManager,
    private val syncRepository: SyncRepository
) {


    private val TAG = "CheckSessionUseCase"

    suspend operator fun invoke(): Boolean {
        // 1. Get the last used POS session object.
        val sessionPos = sessionRepository.getUserSessionPos().first()
        if (sessionPos == null) {
             Log.d(TAG, "No saved session or password. Auto-login impossible.")
             return false
        }

        // 2. ATTEMPT AUTO-RECONNECTION
        // If we have a saved session, try to reestablish the connection immediately.
        val reconnectionResultDeferred = CompletableDeferred<Result<Unit>>()
        var syncJob: Job? = null

        // Passes a single space as the password argument. The callback starts its own IO coroutine
        // to run the suspending sync and completes the deferred from there.
        socketManager.connect(sessionPos, " ") { syncPayload ->
            // This lambda is the callback for when the sync event is received.
            syncJob = CoroutineScope(Dispatchers.IO).launch {
                // If this throws instead of returning a failed Result, the deferred is never
                // completed, and the wait below ends by timeout.
                val syncResult = syncRepository.performInitialSync(syncPayload, sessionPos)
                // Complete the deferred with the final result of the entire process.
                reconnectionResultDeferred.complete(syncResult)
            }
        }

        // 3. Wait for the reconnection OR TIMEOUT
        try {
            // After 20000 ms, withTimeout throws TimeoutCancellationException. The launched sync
            // coroutine runs in its own scope, so the timeout cancels it below.
            val finalSyncResult = withTimeout(20000L) {
                reconnectionResultDeferred.await()
            }
            if (finalSyncResult.isSuccess) {
                Log.d(TAG, "Auto-reconnect and sync successful.")
                return true
            } else {
                // There is no return here, so a failed sync falls through to clearing the session
                // and returning false.
                Log.w(TAG, "Auto-reconnect succeeded, but sync failed.")
                socketManager.disconnect("Initial sync failed.")
                // Even on sync failure, proceed to clear the session
            }
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "Auto-reconnect process timed out.")
            // Manually disconnect if the timeout occurs to clean up
            syncJob?.cancel()
            socketManager.disconnect("Auto-reconnect timed out.")
        } catch (e: Exception) {
            // This comes after the timeout catch because TimeoutCancellationException is also an
            // Exception and would otherwise land here without the disconnect. The caller's
            // cancellation goes on as it is and keeps the session.
            if (e is CancellationException) throw e
            Log.e(TAG, "An unexpected error occurred during auto-reconnect.", e)
        }

        // 4. If ANY part of the reconnection process failed,
        // clear the session.
        Log.d(TAG, "Clearing invalid session.")
        // Reached after sync failure, timeout or any other exception, since only the success
        // branch returns early.
        sessionRepository.clearUserSession()
        return false
    }
}
