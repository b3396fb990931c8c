/*
 * Holds the dashboard's filter and sort settings in one state flow and turns raw items into the
 * displayed list. The handlers rewrite that state by copying it. getProcessedItems combines the
 * state with the raw items, so a change to either one reruns status calculation, then filtering,
 * then sorting.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * A standalone, encapsulated component responsible for handling only
 * filtering and sorting logic.
 */
class FilterSortDelegate @Inject constructor() {

    private val _filters = MutableStateFlow(DashboardFilters())
    val filters: StateFlow<DashboardFilters> = _filters.asStateFlow()

    /**
     * Transforms a flow of raw items into a processed flow based on current filters; withStatus
     * fills each item's duration and overdue flag (pending items by default).
     */
    fun getProcessedItems(
        rawItemsFlow: StateFlow<List<DashboardItem>>,
        withStatus: (DashboardItem) -> DashboardItem = { it.withCalculatedStatus() }
    ): Flow<List<DashboardItem>> {
        // Emits again whenever the items or the filters change, using the latest value of each.
        return rawItemsFlow.combine(_filters) { items, currentFilters ->
            val itemsWithStatus = items.map(withStatus)
            // Filtering runs after withStatus because the overdue checks read isOverdue from the
            // updated items.
            val filtered = applyAllFilters(itemsWithStatus, currentFilters)
            applySorting(filtered, currentFilters)
        }
    }

    // --- State Update Handlers ---

    fun onFilterByStatus(status: ItemStatusFilter) = _filters.update { it.copy(status = status) }
    fun onFilterByKitchen(kitchen: String) = _filters.update { it.copy(kitchen = kitchen) }
    /**
     * This literal must match the value that applyAllFilters treats as no kitchen filter.
     */
    fun onClearKitchenFilter() = _filters.update { it.copy(kitchen = "All Kitchen") }
    
    fun onTableSelected(tableName: String) {
        val current = _filters.value.selectedTable
        // Choosing the table that is already selected clears the selection: with T selected, T
        // gives null and U gives U.
        _filters.update { it.copy(selectedTable = if (current == tableName) null else tableName) }
    }
    
    fun onClearTableFilter() = _filters.update { it.copy(selectedTable = null) }

    fun onSortBy(column: SortColumn) {
        val currentFilters = _filters.value
        // Only a repeat on the same column while ascending gives descending, so clicks go A asc, A
        // desc, A asc, and a new column starts ascending.
        val newOrder = if (currentFilters.sortBy == column && currentFilters.sortOrder == SortOrder.ASCENDING) 
            SortOrder.DESCENDING else SortOrder.ASCENDING
        _filters.update { it.copy(sortBy = column, sortOrder = newOrder) }
    }

    // --- Logic ---

    private fun applyAllFilters(items: List<DashboardItem>, filters: DashboardFilters): List<DashboardItem> {
        return items.filter { item ->
            val statusMatch = when (filters.status) {
                ItemStatusFilter.ALL -> true
                ItemStatusFilter.WITHIN_SERVICE_TIME -> !item.isOverdue
                ItemStatusFilter.BEYOND_SERVICE_TIME -> item.isOverdue
            }
            // "All Kitchen" or a null table lets every item pass; otherwise the item's field must
            // be exactly equal.
            val kitchenMatch = filters.kitchen == "All Kitchen" || filters.kitchen == item.kitchen
            val tableMatch = filters.selectedTable == null || filters.selectedTable == item.tableName
            statusMatch && kitchenMatch && tableMatch
        }
    }

    private fun applySorting(items: List<DashboardItem>, filters: DashboardFilters): List<DashboardItem> {
        val sorted = when (filters.sortBy) {
            SortColumn.ITEM_NAME -> items.sortedBy { it.name }
            SortColumn.KITCHEN -> items.sortedBy { it.kitchen }
            SortColumn.CAPTAIN -> items.sortedBy { it.captain }
            SortColumn.TABLE -> items.sortedBy { it.tableName }
            SortColumn.SERVICE_TIME -> items.sortedBy { it.serviceTimeMinutes }
            SortColumn.DURATION -> items.sortedBy {
                // Dynamic sort value for duration
                val start = it.orderTime
                // Elapsed time is measured when sorting runs, so this order updates only when
                // either flow emits; items without an order time use their stored duration.
                if (start != null) java.time.Duration.between(start, java.time.LocalDateTime.now()) else it.duration
            }
            SortColumn.NONE -> items
        }
        // Descending reverses the stable ascending sort, so items with equal keys also swap
        // places.
        return if (filters.sortOrder == SortOrder.DESCENDING) sorted.reversed() else sorted
    }
}
