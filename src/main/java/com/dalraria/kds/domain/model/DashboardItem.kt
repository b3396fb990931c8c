/*
 * Models one dashboard row and derives its overdue flag in two ways, each returning a copy rather
 * than changing the item. withCalculatedStatus reads the current clock, measures the time elapsed
 * since orderTime and stores it in duration. withCalculatedDeliveryStatus reads no clock and
 * judges the duration already stored.
 */
package com.dalraria.kds.domain.model

import java.time.Duration
import java.time.LocalDateTime

/**
 * Domain model for dashboard item
 */
data class DashboardItem(
    val id: Int,
    val name: String,
    val quantity: Int,
    val captain: String,
    val tableName: String,
    val tableId: Int = 0,
    val serviceTimeMinutes: Int,
    val orderTime: LocalDateTime? = null,
    val notes: String?,
    val isVeg: Boolean,
    val kitchenCategory: String = "",
    val isEdited: Boolean = false,
    val editType: Int = 0,
    val isOverdue: Boolean = false,
    val kitchen: String = "All Kitchen",
    val specialInstructions: List<String> = emptyList(),
    val isDelivered: Boolean = false,
    val isSelected: Boolean = false,
    val kotId: Int = 0,
    val editStatus: EditStatus = EditStatus.NONE,
    val duration: Duration = Duration.ZERO
) {
    /**
     * Calculate if item is overdue based on current time and order time
     */
    fun withCalculatedStatus(): DashboardItem {
        val now = LocalDateTime.now()
        val elapsedDuration = if (orderTime != null) {
             Duration.between(orderTime, now)
        } else {
            // Without an order time, a delivered item keeps its stored duration and any other item
            // counts as zero elapsed.
            if (isDelivered) duration else Duration.ZERO
        }
        
        val elapsedMinutes = elapsedDuration.toMinutes()
        // toMinutes truncates, so 9 min 59 s against a 10-minute service time is not overdue,
        // while exactly 10 minutes is.
        val isNowOverdue = elapsedMinutes >= serviceTimeMinutes
        return copy(isOverdue = isNowOverdue, duration = elapsedDuration)
    }

    /**
     * Calculate if item is overdue based on the stored duration
     */
    fun withCalculatedDeliveryStatus(): DashboardItem {
        // An item with no order time is never overdue here, whatever its stored duration.
        val isNowOverdue = if (orderTime != null) {
            duration.toMinutes() >= serviceTimeMinutes
        } else {
            false
        }
        return copy(isOverdue = isNowOverdue)
    }
}
