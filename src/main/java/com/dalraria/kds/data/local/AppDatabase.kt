/*
 * Room database holding four tables (kitchen categories, pending requests, item details, table
 * list) and exposing one DAO per table.
 */
package com.dalraria.kds.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.data.model.PendingRequest
import com.dalraria.kds.data.model.TableListItemDtoEntity

/**
 * With exportSchema false, Room writes no schema file; changing any listed entity requires raising
 * version 2.
 */
@Database(entities = [KitchenCategoryEntity::class, PendingRequest::class, ItemDetailEntity::class, TableListItemDtoEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun kitchenDao(): KitchenDao
    abstract fun pendingRequestDao(): PendingRequestDao
    abstract fun itemDetailDao(): ItemDetailDao
    abstract fun tableListDao(): TableListDao
}
