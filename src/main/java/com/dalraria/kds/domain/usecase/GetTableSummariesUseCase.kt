package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.TableSummary

import javax.inject.Inject

/**
 * Builds one summary per distinct table name, sorted by name; an empty input list yields an empty
 * list, so tables with no items never appear.
 */
class GetTableSummariesUseCase @Inject constructor() {
    operator fun invoke(allItems: List<DashboardItem>): List<TableSummary> {
        // Group items by table name
        val groupedItems = allItems.groupBy { it.tableName }

        // For each table, calculate the counts of overdue, active and edited items
        return groupedItems.map { (tableName, items) ->
            // First calculate the real overdue status for each item
            val itemsWithCalculatedStatus = items.map { it.withCalculatedStatus() }

            // Edited items are counted only as edited, so the three counts never overlap and
            // always sum to the table's item count.
            val overdueCount = itemsWithCalculatedStatus.count { it.isOverdue && !it.isEdited }
            val activeCount = itemsWithCalculatedStatus.count { !it.isOverdue && !it.isEdited }
            val editedCount = itemsWithCalculatedStatus.count { it.isEdited }

            TableSummary(
                tableName = tableName,
                overdueItems = overdueCount,
                pendingItems = activeCount,
                preparingItems = editedCount
            )
        }.sortedBy { it.tableName } // Sort by table name
    }
}
