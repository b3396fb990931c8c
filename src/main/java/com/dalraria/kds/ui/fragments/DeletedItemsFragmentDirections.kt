/*
 * Offers NavDirections factories for the deleted-items screen. Every factory forwards to a global
 * action in NavGraphDirections, and none adds a screen-specific action. The class cannot be
 * instantiated, so callers use the companion functions directly.
 */
package com.dalraria.kds.ui.fragments

import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.domain.model.DashboardMode

class DeletedItemsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFragment(): NavDirections = NavGraphDirections.actionGlobalToLoginFragment()

    /**
     * With no arguments, this navigates to the dashboard in PENDING mode titled "Pending Items",
     * matching DashboardFragmentArgs.
     */
    fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode, title)

    fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToPendingItemsFragment(dashboardMode, title)

    /**
     * Carries no arguments, so the target screen uses its own argument defaults.
     */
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
