/*
 * Builds typed NavDirections objects for the app's global navigation actions, so callers can
 * navigate without handling raw action ids. Two of the actions carry arguments. For those, a
 * private data class holds a DashboardMode and a title and packs them into a Bundle under the keys
 * "dashboardMode" and "title". All other actions use ActionOnlyNavDirections, which carries no
 * arguments. Instances come only from the companion functions, because both the outer constructor
 * and the argument classes are private.
 */
package com.dalraria.kds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalraria.kds.domain.model.DashboardMode
import java.io.Serializable

class NavGraphDirections private constructor() {
    private data class ActionGlobalToDashboardFragment(
        val dashboardMode: DashboardMode = DashboardMode.PENDING,
        val title: String = "Pending Items",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_dashboardFragment

        /**
         * The getter builds a fresh Bundle on every read, so later reads never see changes made to
         * an earlier Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses putParcelable or putSerializable by what DashboardMode implements. If it
                // implements neither, no mode is written and the Bundle holds only the title.
                if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java)) {
                    result.putParcelable("dashboardMode", this.dashboardMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
                    result.putSerializable("dashboardMode", this.dashboardMode as Serializable)
                }
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Holds the same keys and defaults as the dashboard action and differs only in actionId, so a
     * destination reached by either action can read its arguments the same way.
     */
    private data class ActionGlobalToPendingItemsFragment(
        val dashboardMode: DashboardMode = DashboardMode.PENDING,
        val title: String = "Pending Items",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_pendingItemsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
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
        public fun actionGlobalToLoginFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_loginFragment)

        /**
         * These defaults repeat the data class defaults, so calling with no arguments opens the
         * PENDING mode titled "Pending Items".
         */
        public fun actionGlobalToDashboardFragment(dashboardMode: DashboardMode = DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
                ActionGlobalToDashboardFragment(dashboardMode, title)

        public fun actionGlobalToPendingItemsFragment(dashboardMode: DashboardMode = DashboardMode.PENDING, title: String = "Pending Items"): NavDirections =
                ActionGlobalToPendingItemsFragment(dashboardMode, title)

        public fun actionGlobalToDeliveredItemsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_deliveredItemsFragment)

        public fun actionGlobalToDeletedItemsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_deletedItemsFragment)

        public fun actionGlobalToPrinterSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_printerSettingsFragment)

        public fun actionGlobalToPosConnectionFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_posConnectionFragment)
    }
}
