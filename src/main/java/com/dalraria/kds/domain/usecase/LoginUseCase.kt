/*
 * Checks the username length locally, then hands both credentials to the auth repository; shorter
 * usernames get an error without any repository call.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.domain.repository.AuthRepository
import com.dalraria.kds.util.Resource

import javax.inject.Inject

class LoginUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(username: String, password: String): Resource<UserSession> {
        // A three-character name such as "abc" stops here; the password is not checked locally.
        if (username.length < 4) {
            return Resource.Error("Username must be at least 4 characters long.")
        }
        return authRepository.login(username, password)
    }
}
