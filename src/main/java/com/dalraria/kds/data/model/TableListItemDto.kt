/*
 * Holds the table rows, which Gson reads from a key named list.
 */
package com.dalraria.kds.data.model

data class TableListItemDto(
    val list: List<TableListItemDtoEntity>
)
