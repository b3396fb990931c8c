/*
 * Pairs a notification's type with its title and message text.
 */
package com.dalraria.kds.ui.viewmodels

data class NotificationState(
    val type: NotificationType,
    val title: String,
    val message: String
)
