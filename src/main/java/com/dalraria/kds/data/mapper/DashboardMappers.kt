package com.dalraria.kds.data.mapper

import android.util.Log
import com.dalraria.kds.data.local.AppDatabase
import com.dalraria.kds.data.model.ActiveKotDto
import com.dalraria.kds.data.model.PendingItemDto
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Helper function for time parsing
fun parseServiceTime(timeString: String): Int {
    // Extract numeric value from strings like "15 min", "20 mins", "15", etc.
    val numericPart = timeString.filter { it.isDigit() }
    // Every digit is kept wherever it appears, so "15 min" gives 15. A string with no digits, or
    // with digits too long for an Int, makes toIntOrNull return null and so gives 0.
    return numericPart.toIntOrNull() ?: 0 // 0 for missing service time
}

// Format of the timestamps inside the item strings
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * The item string layout is itemId~qty~variant~tableId~"yyyy-MM-dd HH:mm:ss"~seat. With
 * isGetItemByName the first field is looked up as an item name instead of a numeric id.
 */
suspend fun PendingItemDto.toDomain(database: AppDatabase, isGetItemByName:Boolean = false): DashboardItem? {
    return try {
        val parts = i.split("~")

        // Parse all 6 parts
        val itemId = parts[0]
        // Quantity may arrive as a decimal, so "2.0" becomes 2, and toInt truncates, so "1.5"
        // becomes 1.
        val changedQty = parts[1].toDouble().toInt()
        val variant = parts[2]
        val table = parts[3]
        // Unlike parseKotTimestamp, a malformed timestamp here throws, and the whole item maps to
        // null.
        val kotTime = parts[4].let { timeString ->

            LocalDateTime.parse(timeString, dateTimeFormatter)
        }
        // A non-numeric seat is not an error here; it becomes 0.
        val seats = parts[5].toIntOrNull() ?: 0 // Seat number

        // Database lookups
        val itemDetail = if(!isGetItemByName){
            database.itemDetailDao().getItemById(itemId.toInt())
        }else{
            database.itemDetailDao().getItemByName(itemId)
        }
        // When the item is unknown, the kitchen lookup uses id 0, and a missing kitchen falls back
        // to the label "Kitchen".
        val kitchenName = database.kitchenDao().getKitchenById(itemDetail?.kitchenId ?: 0) ?: "Kitchen"

        // Parse JSON string to list
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        // spi is expected to be a JSON array of strings. Malformed JSON or a null result gives an
        // empty modifier list, while the raw text is still kept as note.
        val specialInstructionsList = try {
            gson.fromJson<List<String>>(spi, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

        // duration is the time from the KOT timestamp to the moment of mapping: a KOT at 12:00:00
        // mapped at 12:07:30 gives 7 minutes 30 seconds. The table label falls back to the raw id
        // string when no name is found.
        DashboardItem(
            id = kotId.toInt(),
            name = itemDetail?.name ?: "Item Name",
            quantity = changedQty,
            captain = "",
            tableName = database.tableListDao().getTableNameById(table.toInt()) ?: table,
            tableId = table.toInt(),
            serviceTimeMinutes = itemDetail?.serviceTimeMinutes ?: 0,
            orderTime = kotTime,
            notes = spi,
            isVeg = itemDetail?.isVeg == 0, // Veg when isVeg == 0
            isDelivered = false,
            kitchen = kitchenName,
            specialInstructions = specialInstructionsList,
            kotId = kotId.toInt(),
            duration = Duration.between(kotTime, LocalDateTime.now())
        )
    } catch (e: Exception) {
        // Every failure above ends here, including an IndexOutOfBoundsException from too few
        // fields, and the item is dropped as null.
        println("Error parsing DTO with kotId ${kotId}: ${e.message}")
        e.printStackTrace()
        null
    }
}

suspend fun PendingItemDto.toDomainForDeliveredItems(database: AppDatabase): DashboardItem? {
    return try {
        val parts = i.split("~")

        // Parse all 7 parts
        val itemId = parts[0]
        val changedQty = parts[1].toDouble().toInt()
        val variant = parts[2]
        val table = parts[3]
        val kotTime = parts[4].let { timeString ->

            LocalDateTime.parse(timeString, dateTimeFormatter)
        }
        // The duration is read from the string, not computed from the clock, so duration here is
        // the recorded time: "12" gives Duration.ofMinutes(12), and a non-numeric field gives a
        // zero duration.
        val duration = parts[6].toIntOrNull() ?: 0 // Duration in minutes
        // Database lookups
        val itemDetail = database.itemDetailDao().getItemById(itemId.toInt())
        val kitchenName = database.kitchenDao().getKitchenById(itemDetail?.kitchenId ?: 0) ?: "Kitchen"

        // Parse JSON string to list
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        val specialInstructionsList = try {
            gson.fromJson<List<String>>(spi, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        val seats = parts[5].toIntOrNull() ?: 0 // Seat number
        Log.d("DashboardItem", "duration : $duration \n  ${Duration.ofMinutes(duration.toLong())}  ")
        DashboardItem(
            id = kotId.toInt(),
            name = itemDetail?.name ?: "Item Name",
            quantity = changedQty,
            captain = "",
            tableName = database.tableListDao().getTableNameById(table.toInt()) ?: table,
            tableId = table.toInt(),
            serviceTimeMinutes = itemDetail?.serviceTimeMinutes ?: 120,
            notes = spi,
            isVeg = itemDetail?.isVeg == 0, // Veg when isVeg == 0
            isDelivered = true,
            kitchen = kitchenName,
            specialInstructions = specialInstructionsList,
            kotId = kotId.toInt(),
            duration = Duration.ofMinutes(duration.toLong())
        )
    } catch (e: Exception) {
        println("Error parsing DTO with kotId ${kotId}: ${e.message}")
        e.printStackTrace()
        null
    }
}

/**
 * The layout is itemId~qty~variant~tableId~seat, with no timestamp. The first field is parsed as
 * a numeric id, so a non-numeric value drops the item. No end time is set.
 */
suspend fun PendingItemDto.toDomainForDeletedItems(database: AppDatabase): DashboardItem? {
    return try {
        // Split the string by tilde characters
        val parts = i.split("~")

        // Extract values in the correct order
        val itemId = parts [0]
        val quantity = parts[1].toDouble().toInt()
        val variant = parts[2]
        val tableId = parts[3]

        // Database lookups
        val itemDetail = database.itemDetailDao().getItemById(itemId.toInt())
        val kitchenName = database.kitchenDao().getKitchenById(itemDetail?.kitchenId ?: 0) ?: "Kitchen"

        // Parse JSON string to list
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        val specialInstructionsList = try {
            gson.fromJson<List<String>>(spi, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Seat is the fifth field here, one position earlier than in the timestamped layouts.
        val seats = parts[4].toIntOrNull() ?: 0
        DashboardItem(
            id = kotId.toInt(),
            name = itemDetail?.name ?: "Item Name",
            quantity = quantity,
            captain = "",
            tableName = database.tableListDao().getTableNameById(tableId.toInt()) ?: tableId,
            tableId = tableId.toInt(),
            serviceTimeMinutes = itemDetail?.serviceTimeMinutes ?: 120,
            notes = spi,
            isVeg = itemDetail?.isVeg == 0, // Veg when isVeg == 0
            kitchen = kitchenName,
            specialInstructions = specialInstructionsList,
            kotId = kotId.toInt()
        )
    } catch (e: Exception) {
        println("Error parsing DTO with kotId ${kotId}: ${e.message}")
        e.printStackTrace()
        null
    }
}

suspend fun PendingItemDto.toDomainForKot(database: AppDatabase, isGetItemByName:Boolean=false): DashboardItem? {
    return try {
        val parts = i.split("~")

        // Parse all 5 parts
        val itemId = parts[0]
        val changedQty = parts[1].toDouble().toInt()
        val variant = parts[2]
        // Elvis binds tighter than ">", so this reads (flag ?: 0) > 0: "1" gives true, and "0" or
        // non-numeric gives false. The result feeds isDelivered below.
        val isServed = parts[3].toIntOrNull()?:0>0
        val table = parts[4]

        // Database lookups
        val itemDetail = if(!isGetItemByName){
            database.itemDetailDao().getItemById(itemId.toInt())
        }else{
            database.itemDetailDao().getItemByName(itemId)
        }
        val kitchenName = database.kitchenDao().getKitchenById(itemDetail?.kitchenId ?: 0) ?: "Kitchen"

        // Parse JSON string to list
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        val specialInstructionsList = try {
            gson.fromJson<List<String>>(spi, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

        // This layout has no timestamp, so orderTime is the moment of mapping.
        DashboardItem(
            id = kotId.toInt(),
            name = itemDetail?.name ?: "Item Name",
            quantity = changedQty,
            captain = "",
            tableName = database.tableListDao().getTableNameById(table.toInt()) ?: table,
            tableId = table.toInt(),
            serviceTimeMinutes = itemDetail?.serviceTimeMinutes ?: 120,
            orderTime = LocalDateTime.now(),
            notes = spi,
            isVeg = itemDetail?.isVeg == 0, // Veg when isVeg == 0
            isDelivered = isServed,
            kitchen = kitchenName,
            specialInstructions = specialInstructionsList,
            kotId = kotId.toInt()
        )
    } catch (e: Exception) {
        println("Error parsing DTO with kotId ${kotId}: ${e.message}")
        e.printStackTrace()
        null
    }
}

// Parse a KOT timestamp, falling back to the current time
fun parseKotTimestamp(timeString: String): LocalDateTime {
    // A parse failure returns the current time, so a malformed openedAt never drops the KOT.
    return try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        LocalDateTime.parse(timeString, formatter)
    } catch (e: Exception) {
        LocalDateTime.now()
    }
}

// Convert ActiveKotDto to Kot domain model
suspend fun ActiveKotDto.toDomain(database: AppDatabase): Kot? {
    // Split the kot string by ~ to get the parts
    val kotParts = kot.split("~")

    // Convert items
    val dashboardItems = items.mapNotNull { itemDto ->
        itemDto.toDomainForKot(database, true)
    }

    // Ensure we have enough parts
    if (kotParts.size < 7) {
        // The header layout is kotId~tableId~waiter~cover~qty~priority~openedAt. With fewer than
        // seven fields the KOT maps to null, even though its items have already been mapped above,
        // where each failed item was dropped by mapNotNull.
        return null
    }

    // Numeric header fields default to 0 when they cannot be parsed. A non-numeric kotId becomes
    // 0, while kotNumber keeps the original text.
    return try {
        Kot(
            id = kotParts[0].toIntOrNull() ?: 0,
            kotNumber = kotParts[0],
            tableId = kotParts[1],
            captain = if (kotParts[2] != "--") kotParts[2] else "--",
            totalItems = kotParts[4].toIntOrNull() ?: 0,
            deliveredItems = dashboardItems.count { it.isDelivered },
            pendingItems = dashboardItems.count { !it.isDelivered },
            orderTime = parseKotTimestamp(kotParts[6]),
            tableName = run {
                // A non-numeric table id looks up id 0, and an unknown table is shown as "Unknown
                // Table".
                val tableId = kotParts[1].toIntOrNull() ?: 0
                database.tableListDao().getTableNameById(tableId) ?: "Unknown Table"
            },
            dashboardItem = dashboardItems
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
