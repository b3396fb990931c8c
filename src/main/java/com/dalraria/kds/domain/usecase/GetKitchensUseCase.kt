/*
 * Exposes the repository's kitchen category stream unchanged, since the identity map passes each
 * emitted list straight through.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.domain.repository.DashboardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetKitchensUseCase @Inject constructor(
    private val repository: DashboardRepository
) {
    operator fun invoke(): Flow<List<KitchenCategoryEntity>> {
        return repository.getKitchens().map { it }
    }
}
