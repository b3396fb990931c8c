/*
 * Passes the given session straight to the session repository for saving and returns whatever that
 * call returns.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.domain.repository.SessionRepository

import javax.inject.Inject

class SaveUserSessionUseCase @Inject constructor(private val sessionRepository: SessionRepository) {
    suspend operator fun invoke(session: UserSession) = sessionRepository.saveUserSession(session)
}
