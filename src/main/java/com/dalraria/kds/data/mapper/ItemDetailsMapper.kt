package com.dalraria.kds.data.mapper

import com.dalraria.kds.data.local.ItemDetailEntity
import com.dalraria.kds.data.model.ItemDetailsDto

fun ItemDetailsDto.toEntity(): ItemDetailEntity? {
    // Fields are '~'-separated: 0:name, 1:predMin, 2:totalTime, 3:priceString
    val parts = this.itemDetailsString.split("~")

    // Only the name is read unguarded, yet fewer than three parts still rejects the row, so a
    // name-only string yields null.
    if (parts.size < 3) {
        println("Invalid itemDetailsString format: ${this.itemDetailsString}")
        return null
    }

    return try {
        // A missing or non-numeric predMin falls back to 1 instead of failing, so "Tea~x~0" gives
        // a service time of 1. The string carries no veg flag, so isVeg stays 0; totalTime and
        // price have no column.
        ItemDetailEntity(
            itemId = this.itemId,
            name = parts[0].trim(),
            isVeg = 0,
                serviceTimeMinutes = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 1
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
