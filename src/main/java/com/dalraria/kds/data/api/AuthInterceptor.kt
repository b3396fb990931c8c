/*
 * Adds a Bearer Authorization header to each outgoing OkHttp request, using the current token from
 * SessionRepository. When no token exists, the request goes out unchanged.
 */
package com.dalraria.kds.data.api

import com.dalraria.kds.domain.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val sessionManager: SessionRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // intercept cannot suspend, so runBlocking blocks the OkHttp thread until the token flow
        // emits its first value.
        val token = runBlocking { sessionManager.getAuthToken().first() }

        val newRequestBuilder = originalRequest.newBuilder()

        // Append Token if we are currently logged in
        if (token != null) {
            newRequestBuilder.addHeader("Authorization", "Bearer $token")
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
