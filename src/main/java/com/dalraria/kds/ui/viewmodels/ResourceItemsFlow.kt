/*
 * Exposes a flow of dashboard data resources as a flow of item-list resources. Each collection
 * collects the source once through a ResourceMappingCollector, which also stores kcts on the view
 * model.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.data.repository.DashboardData
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceItemsFlow(
    private val source: Flow<Resource<DashboardData>>,
    private val model: DashboardViewModel
) : Flow<Resource<List<DashboardItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<DashboardItem>>>) {
        source.collect(ResourceMappingCollector(collector, model))
    }
}
