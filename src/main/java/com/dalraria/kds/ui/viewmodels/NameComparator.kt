/*
 * Orders dashboard items by name ascending; compareValues puts null before any value.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

class NameComparator : Comparator<DashboardItem> {
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        return compareValues(o1.name, o2.name)
    }

}
