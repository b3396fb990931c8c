/*
 * Exposes the navigation graph's global actions from the delivered-items screen by forwarding each
 * call to NavGraphDirections, so callers get ready NavDirections. The class cannot be
 * instantiated, and every entry point lives in the companion object. None of these methods defines
 * an action of its own.
 */
package com.dalraria.kds.ui.fragments

import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.domain.model.DashboardMode

class DeliveredItemsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFragment(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFragment()

    /**
     * With no arguments, the dashboard opens in PENDING mode titled "Pending Items". The
     * pending-items action below repeats these same defaults.
     */
    fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode = DashboardMode.PENDING,
        title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode, title)

    fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode = DashboardMode.PENDING,
        title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToPendingItemsFragment(dashboardMode, title)

    fun actionGlobalToDeliveredItemsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToDeliveredItemsFragment()

    fun actionGlobalToDeletedItemsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToDeletedItemsFragment()

    fun actionGlobalToPrinterSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToPrinterSettingsFragment()

    fun actionGlobalToPosConnectionFragment(): NavDirections =
        NavGraphDirections.actionGlobalToPosConnectionFragment()
  }
}
