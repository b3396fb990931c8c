package com.dalraria.kds.domain.model

/**
 * Current dashboard view mode
 */
enum class DashboardMode {
    /**
     * The enum order is the declaration order, so reordering changes ordinal values.
     */
    PENDING,      // Showing pending orders
    DELIVERED,    // Showing delivered orders
    DELETED       // Showing deleted orders
}
