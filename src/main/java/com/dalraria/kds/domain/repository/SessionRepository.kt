/*
 * Declares local storage of login state: the auth token, UserSession and UserSessionPos, POS
 * address and port, session ID, last sync timestamp and recent users. Reads are Flows, so
 * observers see later saves. Most writes are suspend functions, but the POS IP and port setters
 * are plain calls. CheckSessionUseCase reads getUserSessionPos to attempt a reconnect and calls
 * clearUserSession when that fails.
 */
package com.dalraria.kds.domain.repository

import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.domain.model.UserSessionPos
import kotlinx.coroutines.flow.Flow

/**
 * An interface for all session-related data operations.
 * This defines the contract for saving and retrieving user session information.
 */
interface SessionRepository {
    /** Retrieves the saved authentication token as a Flow. */
    fun getAuthToken(): Flow<String?>

    /** Saves the full user session details. */
    suspend fun saveUserSession(session: UserSession)

    /** Retrieves the saved user session details as a Flow. */
    fun getUserSession(): Flow<UserSession?>

    /**
     * Retrieves a Flow that emits the current authenticated POS session object.
     * Used for auto-reconnecting.
     * @return A Flow emitting a nullable UserSessionPos object.
     */
    fun getUserSessionPos(): Flow<UserSessionPos?>

    /**
     * Clears authentication-related data, such as the token and user session.
     */
    suspend fun clearAuthToken()
    /**
     * This is separate from clearAuthToken. CheckSessionUseCase calls only this one, not
     * clearAuthToken, after a failed auto-reconnect.
     */
    suspend fun clearUserSession()

    /** Saves the timestamp of the last successful data sync. */
    suspend fun saveLastSyncTimestamp(timestamp: Long)

    /** Saves the POS IP address. */
    fun savePosIpAddress(ipAddress: String?)

    /** Saves the POS port. */
    fun savePosPort(port: Int)

    /** Reads the last saved POS IP address from storage. */
    val posIpAddress: Flow<String?>

    /** Reads the last saved POS port from storage. */
    val posPort: Flow<Int?>

    /** Reads the timestamp of the last successful data sync as a Flow. */
    fun getLastSyncTimestamp(): Flow<Long?>

    /**
     * Emits UserSessionPos objects, the same type that saveUserSessionPos writes.
     */
    fun getRecentUsers(): Flow<List<UserSessionPos>>

    /** Reads the session ID as a Flow. */
    fun getSessionId(): Flow<Int?>

    /** Saves the session ID from the server. */
    suspend fun saveSessionId(sessionId: Int)

    /**
     * Nullable like getSessionId, so collectors must handle a missing value.
     */
    fun getDayFlag(): Flow<Int?>

    /**
     * Writes the object that getUserSessionPos later emits.
     */
    suspend fun saveUserSessionPos(session: UserSessionPos)
}
