/*
 * State for the login screen: loading, success, dashboard navigation and an optional error.
 */
package com.dalraria.kds.ui.viewmodels

data class LoginUiState(
    val isLoading: Boolean = false,
    val loginSuccess: Boolean = false,
    val navigateToDashboard: Boolean = false,
    val error: String? = null
)
