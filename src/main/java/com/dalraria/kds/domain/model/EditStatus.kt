package com.dalraria.kds.domain.model

/**
 * Represents the edit status of an item
 */
enum class EditStatus {
    /**
     * NONE means the item carries no edit marker.
     */
    NONE,           // No edit
    NEW,            // New item added
    QTY_UPDATED,    // Quantity changed
    REMOVED         // Item removed
}
