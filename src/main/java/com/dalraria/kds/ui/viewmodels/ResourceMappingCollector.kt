/*
 * Turns each dashboard data resource into an item-list resource for the downstream collector,
 * mapping success, error and loading one to one.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.data.repository.DashboardData
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceMappingCollector(
    private val downstream: FlowCollector<Resource<List<DashboardItem>>>,
    private val model: DashboardViewModel
) : FlowCollector<Resource<DashboardData>> {
    override suspend fun emit(value: Resource<DashboardData>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                // A success with null data keeps the earlier kcts and sends an empty list instead
                // of null.
                model.currentKcts = if (data != null) data.kcts else model.currentKcts
                downstream.emit(Resource.Success(data?.items ?: emptyList()))
            }
            is Resource.Error -> downstream.emit(Resource.Error(value.message.toString()))
            is Resource.Loading -> downstream.emit(Resource.Loading())
        }
    }
}
