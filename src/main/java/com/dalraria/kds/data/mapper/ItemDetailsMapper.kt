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
        // Missing or non-numeric fields fall back instead of failing: predMin to 1, totalTime and
        // price to 0, so "Tea~x" gives predMin 1.
        ItemDetailEntity(
            itemId = this.itemId,
            itemName = parts[0].trim(),

                predMin = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 1,
            totalTime = parts.getOrNull(2)?.trim()?.toIntOrNull() ?: 0,
            priceString = parts.getOrNull(3)?.trim()?.toIntOrNull() ?: 0
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
