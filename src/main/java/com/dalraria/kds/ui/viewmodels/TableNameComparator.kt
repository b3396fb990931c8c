/*
 * Orders dashboard items by table name ascending; compareValues puts null before any value.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem

class TableNameComparator : Comparator<DashboardItem> {
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        return compareValues(o1.tableName, o2.tableName)
    }

}
