package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.DashboardItem
import java.time.Duration
import java.time.LocalDateTime

// Orders the oldest orders first (descending by age)
class OrderAgeComparator : Comparator<DashboardItem> {
    /**
     * Arguments are swapped so the larger age sorts first; now() is read per call, so ties can
     * shift by clock ticks.
     */
    override fun compare(o1: DashboardItem, o2: DashboardItem): Int {
        return compareValues(
            Duration.between(o2.orderTime, LocalDateTime.now()),
            Duration.between(o1.orderTime, LocalDateTime.now())
        )
    }

}
