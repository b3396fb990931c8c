/*
 * Declares the kitchen dashboard data contract. Collectors observe Flows of active KOTs, pending,
 * delivered and deleted items, and kitchens, while suspend calls deliver items or print one KOT.
 */
package com.dalraria.kds.domain.repository

import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.data.repository.DashboardData
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.util.Resource
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    fun getActiveKots(): Flow<List<Kot>>
    /**
     * Unlike getActiveKots, this wraps the list in Resource, so collectors can also see loading
     * and error states.
     */
    fun getActiveKotsList(): Flow<Resource<List<Kot>>>
    fun getPendingItems(): Flow<List<DashboardItem>>
    fun getDeliveredItems(): Flow<Resource<List<DashboardItem>>>
    fun getDeletedItems(): Flow<Resource<List<DashboardItem>>>
    fun getDashboardData(lastTimestamp: Long): Flow<Resource<DashboardData>>
    fun getKitchens(): Flow<List<KitchenCategoryEntity>>

    suspend fun deliverItems(kotIds: List<Int>, isDeliveredAgain: Int): Resource<Unit>
    suspend fun printKot(kotId: Int): Resource<Unit>
}
