/*
 * Orders dashboard items by service time in minutes ascending; compareValues puts null before any
 * value.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

class ServiceTimeComparator : Comparator<DashboardItem> {
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        return compareValues(o1.serviceTimeMinutes, o2.serviceTimeMinutes)
    }

}
