/*
 * Robolectric tests for the Delivered Items and Deleted Items screens, opened from the navigation
 * drawer, plus a plain unit test of FilterSortDelegate. openFromDrawer waits until both the
 * destination and at least one row are showing. The row helpers index the recycler's laid-out
 * children, so positions count from what is on screen. Changes are checked on the server through
 * app.pos.lineStatus and on screen through row counts. reachesPrinterSettings puts a navigation
 * effect into the current screen's DashboardViewModel and waits for the destination to change.
 */
package com.dalraria.kds

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.ui.viewmodels.DashboardUiEffect
import com.dalraria.kds.ui.viewmodels.DashboardUiState
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import com.dalraria.kds.ui.viewmodels.DeliveredItemsViewModel
import com.dalraria.kds.ui.viewmodels.FilterSortDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeliveredDeletedTest {

    /** Connects, skips the tour, opens the drawer from the toolbar and picks [title]. */
    private fun AppDriver.openFromDrawer(title: String, destination: Int) {
        connectManually()
        // Unlike atDashboard, the tour is skipped only if it is showing, so this works whether or
        // not the tour appears.
        if (shows(R.id.showcase_skip_button)) click(R.id.showcase_skip_button)
        click(R.id.menu_button)
        // The drawer never reports open under Robolectric, so its row is clicked directly.
        val menu = activity.findViewById<RecyclerView>(R.id.drawer_menu_recycler_view)
        (0 until menu.childCount).map(menu::getChildAt)
            .first { it.findViewById<TextView>(R.id.menu_item_title).text == title }.performClick()
        // The wait requires at least one row, so it only finishes on a screen whose seed holds
        // lines.
        waitUntil(title) { destination() == destination && rowCount(R.id.items_recycler_view) > 0 }
    }

    /**
     * getChildAt counts laid-out children, so a position is only valid for rows currently drawn.
     */
    private fun AppDriver.row(position: Int): View = list(R.id.items_recycler_view).getChildAt(position)

    private fun AppDriver.rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * Idling after the click lets the selection count and button label update before the next
     * assertion.
     */
    private fun AppDriver.tick(position: Int) { row(position).findViewById<View>(R.id.status_checkbox).performClick(); idle(200) }

    /**
     * Finds the nav host by id, then its current destination fragment; fails if nothing is
     * showing.
     */
    private fun AppDriver.screenFragment(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Nothing on these screens emits NavigateToPrinterSettings (only the uncalled onPrintKotClicked does): sent to the screen's own view model. */
    private fun AppDriver.reachesPrinterSettings() {
        val vm = ViewModelProvider(screenFragment())[DashboardViewModel::class.java]
        vm.viewModelScope.launch { vm._uiEffect.emit(DashboardUiEffect.NavigateToPrinterSettings) }
        // The wait is on the destination rather than on the emit, because navigation happens after
        // the effect is collected.
        waitUntil("printer settings") { destination() == R.id.printerSettingsFragment }
    }

    @Test
    fun `delivered lines show the minutes they took and go back to pending once confirmed`() = AppDriver().use { app ->
        app.launch().openFromDrawer("Delivered Items", R.id.deliveredItemsFragment)
        // Seed: line 9002 (Masala Chai) of a KOT opened 35 min before the server's start, delivered 27 min before
        // it (AppDriver keeps both on the same day).
        assertEquals(1, app.rowCount(R.id.items_recycler_view))
        assertEquals("Masala Chai", app.rowText(0, R.id.item_name_text))
        // The KOT opened 35 minutes before the server start and the line was delivered 27 minutes
        // before it, so 35 − 27 = 8 minutes taken.
        assertEquals("8 Min", app.rowText(0, R.id.duration_text))
        val vm = ViewModelProvider(app.screenFragment())[DeliveredItemsViewModel::class.java] // the same lines' own view model
        var state = DashboardUiState()
        // Copies every state emission into state; the collecting coroutine lives in viewModelScope
        // and stops when that view model is cleared.
        vm.viewModelScope.launch { vm.uiState.collect { state = it } }
        app.waitUntil("its lines", 10_000) { !state.isLoading && state.items.map { it.name } == listOf("Masala Chai") }

        app.tick(0)
        assertEquals("Mark UnDelivered (1)", app.text(R.id.mark_delivered_button))
        app.click(R.id.mark_delivered_button)
        // Cancelling the confirmation must leave the line delivered on the POS.
        app.click(R.id.negative_button)
        assertEquals("delivered", app.pos.lineStatus(9002))
        app.click(R.id.mark_delivered_button)
        app.click(R.id.positive_button)
        // After confirming, the line must be pending on the POS and gone from this list, which
        // holds only delivered lines.
        app.waitUntil("line 9002 back to pending") {
            app.pos.lineStatus(9002) == "pending" && app.rowCount(R.id.items_recycler_view) == 0
        }
        app.click(R.id.filter_button) // no lines: the table dialog has no tables, not a loader
        assertTrue(app.shows(R.id.table_grid_recycler_view) && !app.shows(R.id.shimmer_view_container))
        // Closes the table dialog so the navigation below starts from the screen itself.
        app.click(R.id.close_button)
        app.reachesPrinterSettings()
    }

    @Test
    fun `deleted lines are listed without status cards and can be delivered`() = AppDriver().use { app ->
        app.launch().openFromDrawer("Deleted Items", R.id.deletedItemsFragment)
        assertEquals(1, app.rowCount(R.id.items_recycler_view))
        assertEquals("Chicken 65", app.rowText(0, R.id.item_name_text))
        // The Deleted Items screen hides the status card group.
        assertFalse(app.shows(R.id.status_filter_group))

        app.tick(0)
        assertEquals("Mark Delivered (1)", app.text(R.id.mark_delivered_button))
        app.click(R.id.mark_delivered_button)
        app.waitUntil("line 9004 delivered") {
            app.pos.lineStatus(9004) == "delivered" && app.rowCount(R.id.items_recycler_view) == 0
        }
        app.reachesPrinterSettings()
    }

    @Test
    fun `a till's delete reloads the open deleted list`() = AppDriver().use { app ->
        app.launch().openFromDrawer("Deleted Items", R.id.deletedItemsFragment)
        assertEquals(null, app.pos.delete(9005))
        app.waitUntil("Dal Makhani listed", 10_000) { app.findText("Dal Makhani") != null && app.rowCount(R.id.items_recycler_view) == 2 }
    }

    @Test
    fun `delivered lines are judged and sorted by the minutes they took, not by the clock`() {
        // Builds a delivered line with a 10-minute service time that took took minutes.
        fun line(id: Int, took: Long) = DashboardItem(id = id, name = "i$id", quantity = 1, captain = "", tableName = "T1",
            serviceTimeMinutes = 10, notes = null, isVeg = true, isDelivered = true, duration = Duration.ofMinutes(took))
        val delegate = FilterSortDelegate()
        val items = MutableStateFlow(listOf(line(1, 12), line(2, 3), line(3, 10)))
        // Takes the first emission of the processed flow and reduces it to ids, so the checks see
        // order and membership only.
        fun shown() = runBlocking { delegate.getProcessedItems(items).first() }.map { it.id }

        delegate.onSortBy(SortColumn.DURATION)
        // Sorting by DURATION puts the durations 3, 10 and 12 in ascending order, which gives ids
        // 2, 3 and 1.
        assertEquals(listOf(2, 3, 1), shown())
        delegate.onFilterByStatus(ItemStatusFilter.BEYOND_SERVICE_TIME)
        assertEquals(listOf(3, 1), shown())
    }
}
