/*
 * Room row in pending_requests holding a payload under its messageId key.
 */
package com.dalraria.kds.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * timestamp defaults to the creation time in milliseconds when omitted.
 */
@Entity(tableName = "pending_requests")
data class PendingRequest(
    @PrimaryKey val messageId: String,
    val payload: String,
    val timestamp: Long = System.currentTimeMillis()
)
