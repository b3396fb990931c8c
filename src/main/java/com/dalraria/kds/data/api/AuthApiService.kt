/*
 * Declares the login call as a form-encoded POST. When the caller omits it, the "cv" field
 * defaults to "1.0.14". The call returns the full Response, so callers can check the HTTP status.
 */
package com.dalraria.kds.data.api

import com.dalraria.kds.data.model.LoginResponseDto
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {

    @FormUrlEncoded
    @POST(ApiEndpoints.LOGIN)
    suspend fun login(
        @Field("user_name") username: String,
        @Field("password") password: String,
        @Field("cv") deviceId: String = "1.0.14"
    ): Response<LoginResponseDto>
}
