/*
 * Table row decoded from JSON and stored in Room's table_list, keyed by id.
 */
package com.dalraria.kds.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * tab_status defaults to -1 when omitted.
 */
@Entity(tableName = "table_list")
data class TableListItemDtoEntity(
    @PrimaryKey val id: Int,
    val tab_label: String,
    val seating: Int,
    val section_id: Int,
    val tab_type: Int,
    val tab_status: Int = -1
)
