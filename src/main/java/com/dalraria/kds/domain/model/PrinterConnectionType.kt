package com.dalraria.kds.domain.model

// Enum to represent the type of printer connection
enum class PrinterConnectionType {
    /**
     * Stored as PrinterInfo.connectionType, alongside that printer's address string.
     */
    BLUETOOTH,
    NETWORK,
    USB
}
