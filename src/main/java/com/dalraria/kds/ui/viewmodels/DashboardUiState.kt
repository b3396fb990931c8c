/*
 * Holds one immutable snapshot of what the dashboard screen shows: its items, loading and error
 * status, count totals, the current sort, the active filters and supporting lists.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import com.dalraria.kds.domain.model.TableSummary

/**
 * Defaults form the state before any data arrives: isLoading is true, every list is empty and
 * counts are zero. Being a data class, it can be updated with copy().
 */
data class DashboardUiState(
    val items: List<DashboardItem> = emptyList(), // List of displayed items
    val isLoading: Boolean = true,
    val error: String? = null,
    val allItemsCount: Int = 0,
    val withinTimeCount: Int = 0,
    val overdueCount: Int = 0,
    val currentSortColumn: SortColumn = SortColumn.NONE,
    val currentSortOrder: SortOrder = SortOrder.ASCENDING,
    val activeFilters: DashboardFilters = DashboardFilters(),
    val tableFilterData: List<TableSummary> = emptyList(),
    val kitchens: List<KitchenCategoryEntity> = emptyList(),
    val title: String = "Pending Items"
)
