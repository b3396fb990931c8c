package com.dalraria.kds.data.repository

import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot

/**
 * Data class to hold the dashboard result from the repository.
 */
data class DashboardData(
    val kots: List<Kot>,
    val items: List<DashboardItem>,
    val editedItemIds: Set<String>,
    val deletedItemIds: Set<String>,
    val kcts: Long,
    val wasUpdated: Boolean
)
