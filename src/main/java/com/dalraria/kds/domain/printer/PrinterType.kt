package com.dalraria.kds.domain.printer

// Defines the type of connection
enum class PrinterType { NETWORK, BLUETOOTH, USB }
