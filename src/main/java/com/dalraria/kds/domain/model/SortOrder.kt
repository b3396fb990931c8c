/*
 * Gives the two directions a sort can run in.
 */
package com.dalraria.kds.domain.model

enum class SortOrder {
    ASCENDING,
    DESCENDING
}
