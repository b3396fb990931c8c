package com.dalraria.kds.util

/**
 * Result of a data operation: Success with its data, Error with a message (and an optional
 * error code), or Loading.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null, val errorCode: Int? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
