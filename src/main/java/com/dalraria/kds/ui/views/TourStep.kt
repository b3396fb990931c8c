package com.dalraria.kds.ui.views

import android.view.View

/**
 * One stop of the onboarding tour: the view to spotlight and the text shown in the info card.
 */
data class TourStep(
    val target: View,
    val title: String,
    val description: String
)
