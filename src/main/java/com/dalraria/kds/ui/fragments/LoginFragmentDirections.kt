/*
 * Builds the navigation directions for leaving the login screen. One local action goes to the
 * dashboard and carries a mode and a title; the remaining actions are global ones forwarded to
 * NavGraphDirections. The local action is a private data class that stores the two arguments and
 * packs them into a Bundle, under the keys "dashboardMode" and "title", only when arguments is
 * read. Callers reach it through the companion factory, because both that class and the outer
 * constructor are private.
 */
package com.dalraria.kds.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalraria.kds.NavGraphDirections
import com.dalraria.kds.R
import com.dalraria.kds.domain.model.DashboardMode
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same mode and title compare equal.
   */
  private data class ActionLoginFragmentToDashboardFragment(
    public val dashboardMode: DashboardMode = DashboardMode.PENDING,
    public val title: String = "Pending Items"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_dashboardFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect the
     * action or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks how to store the mode by checking at run time whether DashboardMode implements
        // Parcelable, then Serializable. If it implements neither, no "dashboardMode" entry is
        // written at all.
        if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          result.putParcelable("dashboardMode", this.dashboardMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          result.putSerializable("dashboardMode", this.dashboardMode as Serializable)
        }
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * Returns the private action typed only as NavDirections, so callers never see its fields.
     */
    public fun actionLoginFragmentToDashboardFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
        ActionLoginFragmentToDashboardFragment(dashboardMode, title)

    public fun actionGlobalToLoginFragment(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFragment()

    /**
     * Takes the same two arguments as the local action but uses the graph-wide action from
     * NavGraphDirections rather than the login-specific action id.
     */
    public fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
        NavGraphDirections.actionGlobalToDashboardFragment(dashboardMode, title)

    public fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode =
        DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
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
