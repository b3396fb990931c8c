/*
 * The two notification kinds, success or error, that NotificationState carries as its type.
 */
package com.dalraria.kds.ui.viewmodels

enum class NotificationType {
    SUCCESS,
    ERROR
}
