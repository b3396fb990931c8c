package com.dalraria.kds.ui.viewmodels

/**
 * UI state for the main screen's global elements.
 *
 * @param restaurantName The name of the restaurant, or a default string.
 * @param userName The name of the user. Empty by default.
 */
data class MainUiState(
    val restaurantName: String = "Dalraria Kitchen",
    val userName: String = ""
)
