/*
 * Closed set of dialog effects, one for deleted and one for edited dashboard items, each carrying
 * its list.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

sealed class DialogUiEffect {
    data class ShowDeletedItemsDialog(val items: List<DashboardItem>) : DialogUiEffect()
    data class ShowEditedItemsDialog(val items: List<DashboardItem>) : DialogUiEffect()
}
