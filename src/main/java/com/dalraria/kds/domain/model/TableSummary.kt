package com.dalraria.kds.domain.model

/**
 * Table summary
 */
data class TableSummary(
    val tableName: String,
    val overdueItems: Int,
    val pendingItems: Int,
    val preparingItems: Int,
    var isSelected: Boolean = false
)
