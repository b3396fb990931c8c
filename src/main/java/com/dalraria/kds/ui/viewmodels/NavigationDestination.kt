/*
 * A fixed set of three singleton navigation states, so a when expression can cover them all
 * without an else branch.
 */
package com.dalraria.kds.ui.viewmodels

sealed class NavigationDestination {
    object Loading : NavigationDestination()
    object ToDashboard : NavigationDestination()
    object ToLogin : NavigationDestination()
}
