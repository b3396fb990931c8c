/*
 * Builds the NavDirections for each navigation that leaves the splash screen. The login action
 * carries only an action id. The dashboard action carries a mode and a title, which are packed
 * into a Bundle when its arguments are read. The global actions pass straight through to
 * NavGraphDirections. Where an argument is omitted, it defaults to PENDING and "Pending Items".
 */
package com.dalraria.kds.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.R
import com.dalraria.kds.domain.model.DashboardMode
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same mode and title compare equal.
   */
  private data class ActionSplashFragmentToDashboardFragment(
    public val dashboardMode: DashboardMode = DashboardMode.PENDING,
    public val title: String = "Pending Items",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_dashboardFragment

    public override val arguments: Bundle
      /**
       * Silences the cast warning on whichever branch cannot match DashboardMode's real type.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check picks putParcelable or putSerializable. If DashboardMode implemented
        // neither, the Bundle would hold only "title".
        if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          result.putParcelable("dashboardMode", this.dashboardMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          result.putSerializable("dashboardMode", this.dashboardMode as Serializable)
        }
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)

    /**
     * This factory is the only way callers can build the private action class, since the class
     * itself is hidden.
     */
    public fun actionSplashFragmentToDashboardFragment(
      dashboardMode: DashboardMode = DashboardMode.PENDING,
      title: String = "Pending Items",
    ): NavDirections = ActionSplashFragmentToDashboardFragment(dashboardMode, title)

    public fun actionGlobalToLoginFragment(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFragment()

    public fun actionGlobalToDashboardFragment(
      dashboardMode: DashboardMode = DashboardMode.PENDING,
      title: String = "Pending Items",
    ): NavDirections = NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode,
        title)

    public fun actionGlobalToPendingItemsFragment(
      dashboardMode: DashboardMode = DashboardMode.PENDING,
      title: String = "Pending Items",
    ): NavDirections = NavGraphDirections.actionGlobalToPendingItemsFragment(dashboardMode,
        title)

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
