package com.dalraria.kds.domain.model

/**
 * Item status filter (from filter section)
 */
enum class ItemStatusFilter {
    /**
     * ALL applies no service time condition.
     */
    ALL,  // Show all items
    WITHIN_SERVICE_TIME,  // Show only items within service time limit
    BEYOND_SERVICE_TIME   // Show only items beyond service time limit
}
