/*
 * Defines two one-off connection outcomes: an error message, or dashboard navigation with optional
 * update info.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.data.model.VersionResponse

sealed class ConnectionEvent {
    data class ShowError(val message: String) : ConnectionEvent()
    data class NavigateToDashboard(val optionalUpdateInfo: VersionResponse? = null) : ConnectionEvent()
}
