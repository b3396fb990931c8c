package com.dalraria.kds.domain.repository

import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.util.Resource

/**
 * An interface for all authentication-related data operations.
 * This defines the "what" (the contract), not the "how" (the implementation).
 */
interface AuthRepository {
    /**
     * Logs in a user with the given credentials.
     * @return A Resource containing the UserSession on success, or an error/loading state.
     */
    suspend fun login(username: String, password: String): Resource<UserSession>
}
