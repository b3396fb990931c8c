package com.dalraria.kds.domain.model

/**
 * Column to sort the list display by
 */
enum class SortColumn {
    ITEM_NAME,
    KITCHEN,
    CAPTAIN,
    TABLE,
    SERVICE_TIME,
    DURATION,
    /**
     * NONE names no column, unlike the six entries above it.
     */
    NONE
}
