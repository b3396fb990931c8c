/*
 * Relative endpoint paths that Retrofit resolves against its base URL. They are declared const so
 * they can be used inside the service interfaces' annotations.
 */
package com.dalraria.kds.data.api

object ApiEndpoints {
    const val LOGIN = "kitchen_login"
    const val GET_LOGIN_SYNC_DATA = "get_login_sync_data"
    const val GET_KITCHEN_DASHBOARD = "get_kitchen_app_dsbd"
    const val GET_TABLE_LIST = "get_table_list"
    const val GET_MENU_ITEMS = "get_menu_items_for_kitchen"

    const val GET_ACTIVE_KOTS = "get_active_kots"
    /**
     * Used by deliverKotItems to mark KOT items as delivered.
     */
    const val UPDATE_ITEM_STATUS = "deliver_kot_item"
    const val GET_DELIVERED_ITEMS = "get_delivered_items"
    const val GET_DELETED_ITEMS = "get_deleted_items"
}
