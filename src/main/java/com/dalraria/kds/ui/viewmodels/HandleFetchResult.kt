/*
 * Applies one repository fetch result to the view model's state. A loading result can raise the
 * spinner. A success saves kcts and then either replaces the item list or refreshes timings on the
 * items already held. An error clears loading and sends both a notification and a toast effect.
 */
package com.dalraria.kds.ui.viewmodels

import android.util.Log
import com.dalraria.kds.data.repository.DashboardData
import com.dalraria.kds.util.Resource
import kotlinx.coroutines.flow.update
import java.time.Duration
import java.time.LocalDateTime

private suspend fun DashboardViewModel.handleFetchResult(resource: Resource<DashboardData>, isForceRefresh: Boolean) {
    when (resource) {
        is Resource.Loading -> {
            // The spinner is shown only when no items are held yet and this is not a forced
            // refresh, so later loads don't cover items already listed.
            if (!isForceRefresh && _rawItems.value.isEmpty() && !_isLoading.value) {
                _isLoading.value = true
            }
        }
        is Resource.Success -> {
            _isLoading.value = false
            resource.data?.let {
                currentKcts = it.kcts
                // A forced refresh replaces the list even when the data reports no change.
                if (it.wasUpdated || isForceRefresh) {
                    Log.d("ViewModel", "Main list updated because wasUpdated=${it.wasUpdated} or forceRefresh=$isForceRefresh")
                    // Dialogs come only from real changes, and run before the new list is stored.
                    if (it.wasUpdated) {
                        processDialogUpdates(it.editedItemIds, it.deletedItemIds, it.items)
                    }
                    _rawItems.value = it.items
                } else {
                    Log.d("ViewModel", "No update needed for main list, wasUpdated=${it.wasUpdated}, forceRefresh=$isForceRefresh")
                    // Each item keeps its fields but gets a recomputed overdue flag and a fresh
                    // duration. For example, an order at 12:00 read at 12:15 gives 15 minutes.
                    _rawItems.update { currentItems ->
                        currentItems.map { item ->
                            val updatedStatus = item.withCalculatedStatus().isOverdue
                            val updatedServiceTime = Duration.between(item.orderTime, LocalDateTime.now())
                            item.copy(isOverdue = updatedStatus, duration = updatedServiceTime)
                        }
                    }
                }
            }
        }
        is Resource.Error -> {
            _isLoading.value = false
            // The error is sent both to the notification channel and as a toast effect.
            _notificationChannel.send(NotificationState(
                type = NotificationType.ERROR,
                title = "Data Fetch Error",
                message = resource.message ?: "An unknown error occurred."
            ))
            _uiEffect.emit(DashboardUiEffect.ShowErrorToast(resource.message ?: "An unknown error occurred"))
        }
    }
}
