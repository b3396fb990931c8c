/*
 * Holds one dashboard socket message: optional KOT and pending-item lists, edited and deleted
 * items as strings, plus two numbers.
 */
package com.dalraria.kds.data.repository

import com.dalraria.kds.data.model.PendingItemDto
import com.dalraria.kds.domain.model.Kot

internal data class DashboardSocketPayload(
    val kots: List<Kot>?,
    val pending_items: List<PendingItemDto>?,
    val edited_items: String?,
    val deleted_items: String?,
    val lst: Long,
    val updated: Int
)
