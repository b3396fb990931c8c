/*
 * Builds the live dashboard list by pairing the repository's pending items with a stream of user
 * filters. Each time either stream emits, the latest items are filtered by kitchen and overdue
 * status, then sorted by the chosen column. The result is reversed for descending order, except
 * when sorting by waiting time.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import com.dalraria.kds.domain.repository.DashboardRepository
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetDashboardDataUseCase @Inject constructor(
    private val repository: DashboardRepository
) {
    operator fun invoke(filters: Flow<DashboardFilters>): Flow<List<DashboardItem>> {
        return combine(
            repository.getPendingItems(),
            filters
        ) { items, activeFilters ->
            // 1. Apply filtering logic
            val filteredItems = items.filter { item ->
                val kitchenMatch = activeFilters.kitchen == "All Kitchen" || activeFilters.kitchen == item.kitchen
                val statusMatch = when (activeFilters.status) {
                    ItemStatusFilter.ALL -> true
                    ItemStatusFilter.WITHIN_SERVICE_TIME -> !item.isOverdue
                    ItemStatusFilter.BEYOND_SERVICE_TIME -> item.isOverdue
                }
                kitchenMatch && statusMatch
            }

            // 2. Apply sorting logic
            val sortedItems = when (activeFilters.sortBy) {
                SortColumn.ITEM_NAME -> filteredItems.sortedBy { it.name }
                SortColumn.KITCHEN -> filteredItems.sortedBy { it.kitchen }
                SortColumn.CAPTAIN -> filteredItems.sortedBy { it.captain }
                SortColumn.TABLE -> filteredItems.sortedBy { it.tableName }
                SortColumn.SERVICE_TIME -> filteredItems.sortedBy { it.serviceTimeMinutes }
                // The largest elapsed time comes first, which puts the earliest orderTime first.
                // The clock is read only when combine re-emits, so the order does not change with
                // time alone.
                SortColumn.DURATION -> filteredItems.sortedByDescending { item ->
                    // Duration = time between order placement and now
                    Duration.between(
                        item.orderTime,
                        LocalDateTime.now()
                    )
                }
                // Keeps the order the repository emitted.
                SortColumn.NONE -> filteredItems
            }

            // 3. Apply ascending / descending direction
            // DURATION is always kept longest-waiting first and is never reversed
            if (activeFilters.sortOrder == SortOrder.DESCENDING
                && activeFilters.sortBy != SortColumn.DURATION) {
                // For example, ITEM_NAME with DESCENDING gives names from Z to A, and NONE with
                // DESCENDING flips the repository order.
                sortedItems.reversed()
            } else {
                sortedItems
            }
        }
    }
}
