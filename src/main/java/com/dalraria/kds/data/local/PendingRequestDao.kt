/*
 * Keeps outgoing requests in pending_requests: insert or replace, delete by messageId, and read
 * them oldest timestamp first, either as a Flow that re-emits on change or as a one-off list.
 */
package com.dalraria.kds.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalraria.kds.data.model.PendingRequest
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingRequestDao {

    /**
     * Replaces any row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(request: PendingRequest)

    @Query("DELETE FROM pending_requests WHERE messageId = :id")
    suspend fun deleteByMessageId(id: String)

    @Query("SELECT * FROM pending_requests ORDER BY timestamp ASC")
    fun getAll(): Flow<List<PendingRequest>>

    @Query("SELECT * FROM pending_requests ORDER BY timestamp ASC")
    suspend fun getAllOnce(): List<PendingRequest>
}
