/*
 * Validates a delivery request, then passes the positive item ids, with isd unchanged, to the
 * dashboard repository and returns its Resource result.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.domain.repository.DashboardRepository
import com.dalraria.kds.util.Resource
import javax.inject.Inject

class DeliverItemsUseCase @Inject constructor(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(itemsToDeliver: List<Int>, isd: Int): Resource<Unit> {
        // Domain-level validation
        if (itemsToDeliver.isEmpty()) {
            return Resource.Error("No items selected.")
        }
        // Drops ids of zero or below, so [4, 0, 7] becomes [4, 7].
        val validItems = itemsToDeliver.filter { it > 0 }

        return dashboardRepository.deliverItems(validItems, isd)
    }
}
