package com.dalraria.kds.domain.printer

// Represents a physical printer
data class Printer(
    val name: String,
    val address: String, // IP, MAC, or USB path
    val type: PrinterType
)
