package com.dalraria.kds.domain.model

import java.util.UUID

// Data class to store information about a printer
data class PrinterInfo(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val connectionType: PrinterConnectionType,
    val address: String
)
