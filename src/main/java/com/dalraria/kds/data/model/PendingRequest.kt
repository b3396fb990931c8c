package com.dalraria.kds.data.model

/**
 * The timestamp default is taken when the instance is built, not when it is sent.
 */
data class PendingRequest(
    val messageId: String,
    val payload: String,
    val timestamp: Long = System.currentTimeMillis()
)
