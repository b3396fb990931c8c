package com.dalraria.kds.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for item details operations.
 */
@Dao
interface ItemDetailDao {

    /**
     * Insert a list of item details.
     * Uses REPLACE strategy to update existing items with same itemId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<ItemDetailEntity>)

    /**
     * Get all item details from the database.
     */
    @Query("SELECT * FROM item_details ORDER BY name ASC")
    suspend fun getAllItems(): List<ItemDetailEntity>

    /**
     * Get item detail by item ID.
     */
    @Query("SELECT * FROM item_details WHERE itemId = :id")
    suspend fun getItemById(id: Int): ItemDetailEntity?

    /**
     * Get item detail by name (case-insensitive search).
     */
    @Query("SELECT * FROM item_details WHERE LOWER(name) = LOWER(:name)")
    suspend fun getItemByName(name: String): ItemDetailEntity?

    /**
     * Delete all item details from the database.
     */
    @Query("DELETE FROM item_details")
    suspend fun deleteAllItems()

    /**
     * Check if any items exist in the database.
     */
    @Query("SELECT COUNT(*) > 0 FROM item_details")
    suspend fun hasItemsInDatabase(): Boolean
}
