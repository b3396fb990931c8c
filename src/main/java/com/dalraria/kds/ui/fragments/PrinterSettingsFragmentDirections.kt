/*
 * Exposes the app-wide navigation actions from the printer settings screen by handing each call
 * straight to NavGraphDirections, so callers get a NavDirections without touching the graph class.
 * The private constructor leaves the companion object as the only way in.
 */
package com.dalraria.kds.ui.fragments

import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.domain.model.DashboardMode

class PrinterSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToLoginFragment(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFragment()

    /**
     * Defaults open the pending dashboard titled "Pending Items"; both values pass through
     * unchanged, so a caller can override either one alone.
     */
    public fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode = DashboardMode.PENDING,
        title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode, title)

    public fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING,
        title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToPendingItemsFragment(dashboardMode, title)

    public fun actionGlobalToDeliveredItemsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToDeliveredItemsFragment()

    public fun actionGlobalToDeletedItemsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToDeletedItemsFragment()

    public fun actionGlobalToPrinterSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalToPrinterSettingsFragment()

    public fun actionGlobalToPosConnectionFragment(): NavDirections =
        NavGraphDirections.actionGlobalToPosConnectionFragment()
  }
}
