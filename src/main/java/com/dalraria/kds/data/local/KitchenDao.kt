/*
 * Room access to kitchen_categories: a Flow that re-emits the full table on each change, a
 * replace-on-conflict bulk insert, a clear, an existence check and a name lookup by id.
 */
package com.dalraria.kds.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalraria.kds.data.model.KitchenCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface KitchenDao {
    @Query("SELECT * FROM kitchen_categories")
    fun getAllKitchens(): Flow<List<KitchenCategoryEntity>>

    /**
     * Rows whose primary key already exists are replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(kitchens: List<KitchenCategoryEntity>)

    @Query("DELETE FROM kitchen_categories")
    suspend fun clearAll()

    /**
     * SQLite evaluates COUNT(*) > 0 to 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT COUNT(*) > 0 FROM kitchen_categories")
    suspend fun hasItemsInDatabase(): Boolean

    /**
     * Returns only the name; null when no row has this id.
     */
    @Query("SELECT kitchenName FROM kitchen_categories WHERE id = :id LIMIT 1")
    suspend fun getKitchenById(id: Int): String?
}
