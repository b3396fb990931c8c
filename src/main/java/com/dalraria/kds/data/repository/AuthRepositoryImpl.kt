/*
 * Logs in through the API service and turns every outcome into a Resource instead of throwing. A
 * session is saved and returned only when the HTTP call succeeds, the body's status is 1 and its
 * data maps to a non-null session. Every other path yields an Error whose message comes from the
 * body, the HTTP code or the exception.
 */
package com.dalraria.kds.data.repository

import com.dalraria.kds.data.api.AuthApiService
import com.dalraria.kds.data.mapper.toUserSession
import com.dalraria.kds.domain.model.UserSession
import com.dalraria.kds.domain.repository.AuthRepository
import com.dalraria.kds.domain.usecase.SaveUserSessionUseCase
import com.dalraria.kds.util.Resource
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val apiService: AuthApiService,
    private val saveUserSessionUseCase: SaveUserSessionUseCase
) : AuthRepository {

    override suspend fun login(username: String, password: String): Resource<UserSession> {
        return try {
            val response = apiService.login(username, password)

            if (response.isSuccessful) {
                val loginResponseDto = response.body()
                // A status of 1 can only match a non-null body, so data is read here without
                // another safe call.
                if (loginResponseDto?.status == 1 && loginResponseDto.data != null) {
                    val userSession = loginResponseDto.data.toUserSession()
                    // If saving throws, the catch below reports it as an Error, and Success is not
                    // returned.
                    if (userSession != null) {
                        // Save the session on success
                        saveUserSessionUseCase(userSession)
                        Resource.Success(userSession)
                    } else {
                        Resource.Error("Failed to map user session from API response.")
                    }
                } else {
                    Resource.Error(loginResponseDto?.message ?: "An unknown API error occurred.")
                }
            } else {
                Resource.Error("Error: ${response.code()} - ${response.message()}")
            }
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An unexpected error occurred. Please check your connection.")
        }
    }
}
