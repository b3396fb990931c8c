package com.dalraria.kds.domain.model

import java.time.LocalDateTime

/**
 * KOT with its items
 */
data class Kot(
    val id: Int, // Unique identifier for the KOT
    val kotNumber: String, // Display number
    val tableId: String,
    val captain: String,
    val totalItems: Int,
    val deliveredItems: Int,
    val pendingItems: Int,
    val orderTime: LocalDateTime,
    val tableName: String = "",
    val dashboardItem: List<DashboardItem> = emptyList()
)
