package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem
import java.time.Duration
import java.time.LocalDateTime

// Orders the oldest orders first (descending by age)
class OrderAgeComparator : Comparator<DashboardItem> {
    /**
     * Arguments are swapped so the larger age sorts first; both ages are measured from one now(),
     * so equal order times compare equal.
     */
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        val now = LocalDateTime.now()
        return compareValues(
            Duration.between(o2.orderTime, now),
            Duration.between(o1.orderTime, now)
        )
    }

}
