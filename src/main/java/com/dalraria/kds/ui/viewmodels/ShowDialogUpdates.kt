/*
 * Emits UI effects for dialogs listing edited and deleted items. Each item is matched by the
 * string form of its id against the given sets. The edited dialog is emitted before the deleted
 * one, and a dialog is skipped when no item in the list matches.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

internal suspend fun DashboardViewModel.showDialogUpdates(
    editedIds: Set<String>,
    allItems: List<DashboardItem>,
    deletedIds: Set<String>
) {
    if (editedIds.isNotEmpty()) {
        val editedItems = allItems.filter { editedIds.contains(it.id.toString()) }
        if (editedItems.isNotEmpty()) {
            _uiEffect.emit(DashboardUiEffect.ShowEditedItemsDialog(editedItems))
        }
    }
    if (deletedIds.isNotEmpty()) {
        val deletedItems = allItems.filter { deletedIds.contains(it.id.toString()) }
        if (deletedItems.isNotEmpty()) {
            _uiEffect.emit(DashboardUiEffect.ShowDeletedItemsDialog(deletedItems))
        }
    }
}
