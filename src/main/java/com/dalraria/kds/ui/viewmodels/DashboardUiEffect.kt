/*
 * Lists one-off dashboard requests: error toasts, navigation, and dialogs carrying a KOT, items or
 * an item id. Being sealed, a `when` over it can cover every case without an else branch.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.Kot

sealed class DashboardUiEffect {
    data class ShowErrorToast(val message: String) : DashboardUiEffect()
    object NavigateToPrinterSettings : DashboardUiEffect()
    object NavigateToReport : DashboardUiEffect()
    data class ShowKotDetailDialog(val kot: Kot, val items: List<DashboardItem>) : DashboardUiEffect()

    data class ShowEditKotDialog(val kot: Kot, val items: List<DashboardItem>) : DashboardUiEffect()

    data class ShowPrintKotDialog(val itemId: Int) : DashboardUiEffect()
    object OpenTableFilterDialog : DashboardUiEffect()
    data class ShowDeletedItemsDialog(val items: List<DashboardItem>) : DashboardUiEffect()
    data class ShowEditedItemsDialog(val items: List<DashboardItem>) : DashboardUiEffect()
    data class ShowUnDeliverConfirmationDialog(val item: DashboardItem) : DashboardUiEffect()
    /**
     * isShown defaults to false, so a caller passing only count hides the button but still reports
     * the count.
     */
    data class ShowMarkDeliveredButtonAndCount(val isShown: Boolean = false, val count: Int) :
        DashboardUiEffect()


    object ShowNoItemsSelectedToast : DashboardUiEffect()
}
