package com.dalraria.kds.domain.model

/**
 * Dashboard filter configuration
 */
data class DashboardFilters(
    val kitchen: String = "All Kitchen",
    val status: ItemStatusFilter = ItemStatusFilter.ALL,
    val sortBy: SortColumn = SortColumn.NONE,
    val sortOrder: SortOrder = SortOrder.ASCENDING,
    val selectedTable: String? = null
)
