package com.dalraria.kds.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.R
import com.dalraria.kds.domain.model.DashboardMode

/**
 * Only the companion factories are meant to be used, since the constructor is private.
 */
class DashboardFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments; the action id alone selects the printer settings destination.
     */
    fun actionDashboardFragmentToPrinterSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_printerSettingsFragment)

    fun actionGlobalToLoginFragment(): NavDirections = NavGraphDirections.actionGlobalToLoginFragment()

    /**
     * The defaults match those in DashboardFragmentArgs, so calling this with no arguments leads
     * to the pending-items view.
     */
    fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode, title)

    /**
     * Takes the same mode and title arguments as the dashboard action.
     */
    fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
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
