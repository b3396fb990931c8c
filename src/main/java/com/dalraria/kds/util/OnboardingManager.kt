/*
 * Tracks in a private preferences file whether the dashboard guide still needs showing. A missing
 * key reads as true, and marking stores false, so the check stays true until
 * markDashboardGuideSeen runs.
 */
package com.dalraria.kds.util

import android.content.Context

import androidx.core.content.edit

class OnboardingManager(context: Context) {
    private val prefs = context.getSharedPreferences("app_onboarding_prefs", Context.MODE_PRIVATE)

    fun isFirstTimeDashboardUser(): Boolean {
        return prefs.getBoolean(KEY_HAS_SEEN_DASHBOARD_GUIDE, true)
    }

    fun markDashboardGuideSeen() {
        prefs.edit { putBoolean(KEY_HAS_SEEN_DASHBOARD_GUIDE, false) }
    }

    companion object {
        private const val KEY_HAS_SEEN_DASHBOARD_GUIDE = "has_seen_dashboard_guide"
    }
}
