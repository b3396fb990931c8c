package com.dalraria.kds.domain.model

/**
 * Domain model for drawer menu items
 */
data class DrawerMenuItem(
    val navigationId: Int,
    val destinationId: Int,
    val title: String,
    val iconRes: Int,
    var isSelected: Boolean = false
)
