/*
 * Holds the active KOT list with loading and error state.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.Kot

data class ActiveKotsUiState(
    val kots: List<Kot> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null
)
