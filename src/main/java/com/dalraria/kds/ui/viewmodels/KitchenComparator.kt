/*
 * Orders dashboard items by kitchen in ascending natural order; compareValues puts null before any
 * value.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

class KitchenComparator : Comparator<DashboardItem> {
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        return compareValues(o1.kitchen, o2.kitchen)
    }

}
