package com.dalraria.kds.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalraria.kds.data.model.TableListItemDtoEntity

/**
 * Data Access Object for table list operations.
 */
@Dao
interface TableListDao {

    /**
     * Insert a list of tables.
     * Uses REPLACE strategy to update existing tables with same tableId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<TableListItemDtoEntity>)

    /**
     * Check if any tables exist in the database.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM table_list LIMIT 1)")
    suspend fun hasItemsInDatabase(): Boolean

    /**
     * Get table name by ID.
     */
    @Query("SELECT tab_label FROM table_list WHERE id = :id")
    suspend fun getTableNameById(id: Int): String?
}
