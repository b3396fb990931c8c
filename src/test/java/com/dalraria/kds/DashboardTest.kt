/*
 * Robolectric UI tests that drive the kitchen dashboard through AppDriver against a local POS
 * server seeded with four pending lines. They check the list, its filters and sorting, delivery,
 * reloads after pushes and refreshes, change notices and the first-visit tour. Each test starts
 * with atDashboard and waits with waitUntil after every action that reaches the server. The
 * helpers read names from the RecyclerView adapter's currentList rather than from laid-out rows,
 * so the checks see the whole submitted list. Server-side changes come either from a second
 * WebSocket client acting as another till or from the pos helpers on AppDriver.
 */
package com.dalraria.kds

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.dalraria.kds.ui.adapters.DashboardItemsAdapter
import com.dalraria.kds.ui.adapters.ItemUpdateAdapter
import com.dalraria.kds.domain.model.DashboardMode
import com.dalraria.kds.ui.fragments.DashboardFragment
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Expected list order before any sort, filter or delivery; tests derive other expectations
     * from it, for example seed - "Dal Makhani" or seed.drop(2).
     */
    private val seed = listOf("Paneer Tikka", "Fresh Lime Soda", "Dal Makhani", "Mutton Rogan Josh") // pending on the stand-in

    /** Another till marks lines on the POS, which then pushes 57 to the app. */
    private fun AppDriver.otherTillMarks(ids: String, isd: Int) = object : WebSocketClient(URI("ws://127.0.0.1:${pos.port()}/ws")) {
        // The two frames go out in list order, so the ca 55 frame carrying kot_ids and isd always
        // follows the ca 1 frame on the same connection; ids is inserted raw into a JSON string,
        // and tests pass isd as 1 or -1.
        override fun onOpen(h: ServerHandshake) = listOf("""{"ca":1,"ui":8}""", """{"ca":55,"cv":{"kot_ids":"$ids","isd":$isd}}""").forEach(::send)
        // The remaining callbacks are required overrides and do nothing, because only the app's
        // reaction to the server is checked.
        override fun onMessage(m: String) {}
        override fun onClose(code: Int, reason: String, remote: Boolean) {}
        override fun onError(e: Exception) {}
    }.connect()

    /**
     * Waiting for the tour's skip button is what proves the dashboard is up before any assertion;
     * with skipTour false the tour is left open for the tour test to walk.
     */
    private fun AppDriver.atDashboard(skipTour: Boolean = true) = apply {
        launch().connectManually()
        waitUntil("the tour") { shows(R.id.showcase_skip_button) }
        if (skipTour) click(R.id.showcase_skip_button)
    }

    /**
     * Returns an empty list instead of failing when the recycler is hidden, for example while the
     * empty state or the shimmer shows.
     */
    private fun AppDriver.names() = if (!shows(R.id.items_recycler_view)) emptyList()
        else (list(R.id.items_recycler_view).adapter as DashboardItemsAdapter).currentList.map { it.name }

    /**
     * Walks up from the view showing name to the ancestor with id item_root; it fails if the name
     * is not on screen or no such ancestor exists.
     */
    private fun AppDriver.row(name: String) = generateSequence<View>(findText(name)!!) { it.parent as? View }.first { it.id == R.id.item_root }

    /**
     * Reads each id's text in the order given, so callers can compare against a list in the same
     * order.
     */
    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * The activity's primary navigation fragment is the nav host, and its child primary fragment
     * is the current destination; the cast fails unless the dashboard is showing.
     */
    private fun AppDriver.dashboard() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DashboardFragment

    private fun AppDriver.noticeNames() = (list(R.id.items_update_recycler_view).adapter as ItemUpdateAdapter).currentList.map { it.name }

    private fun AppDriver.notice(message: String) = waitUntil("notification '$message'") { findText(message) != null }

    /**
     * Returns the resource id that Robolectric recorded for the drawable, so icons can be compared
     * with R.drawable ids.
     */
    private fun res(d: android.graphics.drawable.Drawable?) = shadowOf(d).createdFromResId

    /** A pull to refresh, waited for until the new 51 is sent and the spinner stops. */
    private fun AppDriver.pullToRefresh() {
        // Counts logged outgoing frames that start with ca 51 under the SocketManager tag.
        fun requests() = ShadowLog.getLogsForTag("SocketManager").count { "-> {\"ca\":51" in it.msg }
        val before = requests()
        val swipe = pull()
        // Requiring more requests than before the pull stops an earlier request, or a spinner that
        // has not started yet, from ending the wait too soon.
        waitUntil("the refresh") { !swipe.isRefreshing && requests() > before }
    }

    @Test
    fun `the list shows the pending lines, their details and counts`() = AppDriver().use { app ->
        app.atDashboard()
        assertEquals(seed, app.names())
        val paneer = app.row("Paneer Tikka")
        // Order is quantity, kitchen, table, service time and duration for the seeded Paneer Tikka
        // line.
        assertEquals(listOf("x2", "Main Kitchen", "T1", "15 Min", "35 Min"),
            paneer.texts(R.id.quantity_text, R.id.kitchen_text, R.id.table_text, R.id.service_time_text, R.id.duration_text))
        // Paneer Tikka shows 35 Min against a 15 Min service time and gets a duration background,
        // while Dal Makhani has none.
        assertEquals(listOf(true, false), listOf(paneer, app.row("Dal Makhani")).map { it.findViewById<View>(R.id.duration_text).background != null }) // overdue
        assertEquals(listOf(R.drawable.ic_veg_indicator, R.drawable.ic_non_veg_indicator),
            listOf(paneer, app.row("Mutton Rogan Josh")).map { res(it.findViewById<ImageView>(R.id.veg_indicator).drawable) })
        assertTrue(listOf("less spicy", "no onion", "extra gravy").all { app.findText(it) != null })
        // Each card's count is the second child of the card's first child. Here 4 = 2 + 2, so
        // every seeded line falls into exactly one of the two time cards.
        assertEquals(listOf("4", "2", "2"), listOf(R.id.btnStatusAll, R.id.btnStatusWithinTime, R.id.btnStatusBeyondTime)
            .map { (((app.view(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString() })

        // Renders the current state with no items and isLoading set, so the loading branch is
        // checked without waiting on the server: the shimmer must show and the empty message must
        // not.
        app.dashboard().run { renderUi(viewModel.uiState.value.copy(items = emptyList(), isLoading = true)) }
        assertTrue(app.shows(R.id.shimmer_view_container) && !app.shows(R.id.empty_state_message))
    }

    @Test
    fun `a 57 push and a pull to refresh reload the list`() = AppDriver().use { app ->
        app.atDashboard()
        app.otherTillMarks("9005", 1)
        app.waitUntil("the push's reload") { "Dal Makhani" !in app.names() }
        app.pullToRefresh()
        // The refresh returns the server's state, so the line stays gone.
        assertEquals(seed - "Dal Makhani", app.names())
    }

    @Test
    fun `status cards, kitchen menu and table dialog filter`() = AppDriver().use { app ->
        app.atDashboard()
        // Clicks the kitchen card, performs the item at index pick on the latest popup and idles
        // 200 ms; indices are 0 All Kitchen, 1 Main Kitchen, 2 Bar.
        fun kitchen(pick: Int) = app.click(R.id.kitchen_filter_card).let { ShadowPopupMenu.getLatestPopupMenu().menu }
            .also { it.performIdentifierAction(it.getItem(pick).itemId, 0); app.idle(200) }
        val menu = kitchen(2)
        assertEquals(listOf("All Kitchen", "Main Kitchen", "Bar"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(listOf("Fresh Lime Soda"), app.names())
        assertEquals("Bar", app.text(R.id.kitchen_filter_text))
        // Resets to All Kitchen so the table filter below starts from the full list.
        kitchen(0)

        app.click(R.id.filter_button)
        app.clickText("T1")
        assertEquals(listOf("Paneer Tikka"), app.names())
        assertEquals("Table : T1", app.text(R.id.tvSelectedTableName))
        // Clicking the selected table a second time clears the table filter.
        app.click(R.id.filter_button)
        app.clickText("T1")
        assertEquals(seed, app.names())
        assertEquals("All Tables", app.text(R.id.tvSelectedTableName))

        // The status card and the kitchen filter combine, so choosing on time together with Bar
        // leaves no rows.
        app.click(R.id.btnStatusWithinTime) // Bar's one line is late
        kitchen(2)
        assertEquals("No items match the current filter.", app.text(R.id.empty_state_message))
        // With no rows left, the table dialog gives a notice instead of opening.
        app.click(R.id.filter_button)
        app.notice("No tables available to filter.")
        app.activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_deliveredItemsFragment)
        app.idle(300)
        // The filters still apply after going to Delivered Items and back, so the empty message
        // must come back; it is awaited because the list renders again asynchronously.
        app.activity.onBackPressedDispatcher.onBackPressed() // back on the dashboard, still filtered to nothing
        app.waitUntil("the empty message again") { app.findText("No items match the current filter.") != null }
    }

    @Test
    fun `the table dialog is rebuilt when the activity is recreated`() = AppDriver().use { app ->
        app.atDashboard()
        app.click(R.id.filter_button)
        // Recreating the activity while the table dialog is open must rebuild the dialog, and a
        // pick in the new dialog must still filter the list.
        app.controller.recreate()
        app.waitUntil("the table dialog again") { app.rowCount(R.id.table_grid_recycler_view) > 0 }
        app.list(R.id.table_grid_recycler_view).children.first { it.findViewById<TextView>(R.id.table_name_text).text.toString() == "T1" }.performClick()
        app.waitUntil("the table filter") { app.names() == listOf("Paneer Tikka") }
    }

    @Test
    fun `a column header sorts, again reverses, the icon follows`() = AppDriver().use { app ->
        app.atDashboard()
        // compoundDrawables index 2 is the right-hand drawable, where the sort arrow sits.
        fun icon(id: Int) = res((app.view(id) as TextView).compoundDrawables[2])
        app.click(R.id.sort_item_name)
        // The first click sorts by name ascending and switches the icon; the second click reverses
        // the order and restores the plain arrows.
        assertEquals(seed.sorted(), app.names())
        assertEquals(R.drawable.ic_sort_arrows_change, icon(R.id.sort_item_name))
        app.click(R.id.sort_item_name)
        assertEquals(seed.sortedDescending(), app.names())
        assertEquals(R.drawable.ic_sort_arrows, icon(R.id.sort_item_name))
    }

    @Test
    fun `ticked rows are delivered on the POS and leave the list`() = AppDriver().use { app ->
        app.atDashboard()
        // Idling after each tick lets the selection count update before the next click.
        listOf("Paneer Tikka", "Fresh Lime Soda").forEach { app.row(it).findViewById<View>(R.id.status_checkbox).performClick(); app.idle(200) }
        assertEquals("Mark Delivered (2)", app.text(R.id.mark_delivered_button))
        app.click(R.id.mark_delivered_button)
        app.notice("Items delivered successfully.")
        assertEquals(seed.drop(2), app.names())
        assertFalse(app.shows(R.id.mark_delivered_button))
        assertEquals(listOf("delivered", "delivered", "pending"), listOf(9001, 9003, 9005).map { app.pos.lineStatus(it) })
    }

    @Test
    fun `ticks follow the list through a push and a refresh`() = AppDriver().use { app ->
        app.atDashboard()
        fun box(name: String) = app.row(name).findViewById<CompoundButton>(R.id.status_checkbox)
        listOf("Paneer Tikka", "Fresh Lime Soda").forEach { box(it).performClick(); app.idle(200) }
        // Another till delivers 9001, Paneer Tikka, so its tick must be dropped along with the
        // row, and the count falls from 2 to 1.
        app.otherTillMarks("9001", 1)
        app.waitUntil("the push's reload") { "Paneer Tikka" !in app.names() }
        assertEquals("Mark Delivered (1)", app.text(R.id.mark_delivered_button))
        app.pullToRefresh()
        // The tick on the line that remains must survive the refresh; unticking it then leaves
        // nothing ticked, which hides the button.
        assertTrue(box("Fresh Lime Soda").isChecked)
        box("Fresh Lime Soda").performClick(); app.idle(200)
        assertFalse(box("Fresh Lime Soda").isChecked || app.shows(R.id.mark_delivered_button))
    }

    @Test
    fun `after a switch of mode only the new mode fills the list`() = AppDriver().use { app ->
        app.atDashboard()
        // Switches the dashboard's own view model to DELIVERED mode, where the seed holds only
        // Masala Chai.
        app.dashboard().viewModel.loadDataForMode(DashboardMode.DELIVERED, "Delivered Items")
        app.waitUntil("the delivered lines") { app.names() == listOf("Masala Chai") }
        app.pos.edit(9006, 3)
        // Taken from the dashboard fragment's ViewModelStore. The test waits on this model's raw
        // items and then checks that the dashboard still shows only the delivered line.
        val other = ViewModelProvider(app.dashboard())[DashboardViewModel::class.java] // another screen reloads pending
        other.loadDataForMode(DashboardMode.PENDING, "Pending Items")
        app.waitUntil("the other screen's reload") { other._rawItems.value.any { it.quantity == 3 } }
        assertEquals(listOf("Masala Chai"), app.names())
    }

    @Test
    fun `a row opens its details, whose Print KOT reaches the POS`() = AppDriver().use { app ->
        app.atDashboard()
        app.row("Paneer Tikka").performClick()
        app.waitUntil("the details") { app.shows(R.id.print_kot_button) }
        assertEquals(listOf("Paneer Tikka", "x2", "T1", "15 Min", "35 Min"),
            listOf(R.id.item_name_text, R.id.quantity_text, R.id.table_text, R.id.service_time_value, R.id.duration_value).map { app.text(it) })
        // Only Paneer Tikka's two notes become chips; extra gravy belongs to another line.
        assertEquals(listOf("less spicy", "no onion"), (app.view(R.id.special_instructions_chip_group) as ViewGroup).children.map { "${(it as TextView).text}" }.toList())
        app.click(R.id.print_kot_button)
        app.notice("Print job sent successfully!")
        // Paneer Tikka belongs to KOT 501, so a single print job for 501 must reach the POS.
        assertEquals(listOf(501), app.pos.printJobs().values.map { it.kotId() })
    }

    @Test
    fun `deleted and edited lines open their notices`() = AppDriver().use { app ->
        app.atDashboard()
        app.otherTillMarks("9003", -1)
        app.waitUntil("the deleted items notice") { app.findText("Deleted Items") != null }
        assertEquals(listOf("Fresh Lime Soda"), app.noticeNames())
        assertEquals(seed - "Fresh Lime Soda", app.names())
        app.click(R.id.close_button)

        assertNull(app.pos.edit(9006, 3)) // a till on the POS changes the quantity
        app.waitUntil("the edited items notice") { app.findText("Edited Items") != null }
        assertEquals(listOf("Mutton Rogan Josh"), app.noticeNames())
        assertEquals("x3", app.text(R.id.quantity_text))
        app.click(R.id.close_button)
        app.pullToRefresh() // each notice shows once
        // The idle gives a repeated notice time to appear, and screen() is passed as the failure
        // message so the screen contents show when the check fails.
        app.idle(500)
        assertTrue(app.screen(), app.findText("Edited Items") == null && app.findText("Deleted Items") == null)
    }

    @Test
    fun `the first visit walks a six-step tour, shown once`() = AppDriver().use { app ->
        app.atDashboard(skipTour = false)
        // Reads each step's title before clicking next, so the six titles come out in tour order
        // and the sixth click closes the tour.
        val titles = (1..6).map { app.text(R.id.showcase_title).also { app.click(R.id.showcase_next_button) } }
        assertEquals(listOf("Filter by Status", "All Orders", "On-Time Orders", "Late Orders", "Filter by Table", "Filter by Kitchen"), titles)
        assertFalse(app.shows(R.id.showcase_title))
        app.activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_dashboardFragment)
        // The wait for rows makes the tour check run only after the dashboard has drawn again.
        app.waitUntil("the dashboard again") { app.rowCount(R.id.items_recycler_view) > 0 }
        assertFalse(app.shows(R.id.showcase_title))
    }
}
