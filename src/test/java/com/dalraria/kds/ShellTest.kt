/*
 * Robolectric tests of the app's shell around its screens: the navigation drawer, the toolbar and
 * its profile popup, logout, the loader dialog and notification cards. Each test runs inside
 * AppDriver().use, so the driver is closed when the test ends. The first two tests launch and
 * connect manually before touching the UI. Results that arrive later are polled with waitUntil and
 * a label rather than fixed idles. The private extension helpers read the drawer's rows and the
 * nav host's current fragment straight from the activity.
 */
package com.dalraria.kds

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.dalraria.kds.data.repository.SessionRepositoryImpl
import com.dalraria.kds.ui.viewmodels.NotificationState
import com.dalraria.kds.ui.viewmodels.NotificationType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /** The menu button, then an unanimated open (an animated one never settles under Robolectric). */
    private fun AppDriver.openDrawer() {
        click(R.id.menu_button)
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Gives the looper time after the unanimated open before the drawer's rows are read or
        // clicked.
        idle(200)
    }

    /**
     * Reads only the rows the recycler currently has as child views. With selectedOnly, a row
     * counts as chosen when its arrow is visible.
     */
    private fun AppDriver.drawerEntries(selectedOnly: Boolean = false) = list(R.id.drawer_menu_recycler_view).children
        .filter { !selectedOnly || it.findViewById<View>(R.id.menu_item_arrow).isVisible }
        .map { it.findViewById<TextView>(R.id.menu_item_title).text.toString() }.toList()

    /**
     * The primary navigation fragment of the nav host's child manager is the screen now shown; the
     * !! fails the test if the activity has no nav host fragment.
     */
    private fun AppDriver.shownScreen() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun `the drawer switches screens, highlights the chosen entry and does not stack the current one again`() = AppDriver().use { app ->
        app.launch().connectManually()
        app.openDrawer()
        assertEquals(listOf("Pending Items", "Delivered Items", "Deleted Items", "Active KOTs"), app.drawerEntries())
        // Right after connecting, the dashboard is shown, so Pending Items is the only highlighted
        // entry.
        assertEquals(listOf("Pending Items"), app.drawerEntries(selectedOnly = true))

        app.clickText("Delivered Items")
        app.waitUntil("the delivered items") { app.destination() == R.id.deliveredItemsFragment }
        val delivered = app.shownScreen()
        app.openDrawer()
        assertEquals(listOf("Delivered Items"), app.drawerEntries(selectedOnly = true))
        app.clickText("Delivered Items")
        // Choosing the entry that is already highlighted must keep the same fragment instance,
        // which assertSame checks by identity.
        assertSame(delivered, app.shownScreen())

        app.openDrawer()
        app.clickText("Deleted Items")
        app.waitUntil("the deleted items") { app.destination() == R.id.deletedItemsFragment }
        app.openDrawer()
        app.clickText("Active KOTs")
        // Active KOTs opens a dialog fragment found by its tag instead of navigating, so the
        // destination stays on the deleted items.
        assertNotNull(app.activity.supportFragmentManager.findFragmentByTag("ActiveKotsDialogFragment"))
        assertEquals(R.id.deletedItemsFragment, app.destination())
    }

    @Test
    fun `the toolbar names screen, restaurant and user, and logout from it or the drawer returns to the connection screen`() = AppDriver().use { app ->
        app.launch().connectManually()
        assertEquals("Pending Items", app.text(R.id.screenTitleText))
        // The shadow drawable's createdFromResId shows which resource the menu button's image came
        // from.
        assertEquals(R.drawable.ic_menu, shadowOf((app.view(R.id.menu_button) as ImageView).drawable).createdFromResId)
        app.waitUntil("the restaurant and user names") {
            app.text(R.id.cafe_name_text) == "Dalraria Cafe" &&
                app.activity.findViewById<TextView>(R.id.cafe_name).text.toString() == "ManualUser"
        }

        app.click(R.id.profile_button)
        // The profile button opens a PopupWindow, taken as the application shadow's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        app.waitUntil("the user's name in the popup") {
            popup.contentView.findViewById<TextView>(R.id.user_name_text).text.toString() == "ManualUser"
        }
        popup.contentView.findViewById<View>(R.id.logout_row).performClick()
        app.waitUntil("the logout confirmation") { app.shows(R.id.cancel_button) }
        app.click(R.id.cancel_button)
        // Cancelling the confirmation leaves the dashboard and its single POS session in place.
        assertEquals(R.id.dashboardFragment, app.destination())
        assertEquals(1, app.pos.sessionCount())

        app.openDrawer()
        app.click(R.id.logout_button)
        app.click(R.id.logout_confirm_button)
        // The drawer logout has its own confirm button. The test waits until both the login
        // destination is shown and the POS session count is zero.
        app.waitUntil("the logout") { app.destination() == R.id.loginFragment && app.pos.sessionCount() == 0 }
        app.waitUntil("the saved session cleared") {
            // A fresh repository reads the stored session, and first() takes the flow's current
            // value. Null means it was cleared.
            runBlocking { SessionRepositoryImpl(RuntimeEnvironment.getApplication()).getUserSessionPos().first() } == null
        }
        app.idle(1000)
        // After a second of idling, no connection error dialog may appear for the closed
        // connection, and the toolbar must be hidden.
        assertNull(app.activity.supportFragmentManager.findFragmentByTag("ConnectionErrorDialog"))
        assertFalse(app.shows(R.id.main_toolbar))
    }

    @Test
    fun `LoaderManager drives the loader dialog, and notification cards dismiss themselves`() = AppDriver().use { app ->
        app.launch().waitUntil("the connection screen") { app.destination() == R.id.loginFragment }
        // The loader is driven only through the activity's loaderManager; its gif view shows and
        // hides in turn.
        app.activity.loaderManager.show()
        app.waitUntil("the loader") { app.shows(R.id.loader_gif_image) }
        app.activity.loaderManager.hide()
        app.waitUntil("the loader to go") { !app.shows(R.id.loader_gif_image) }

        val notifications = app.activity.notificationManager
        notifications.show(app.activity, NotificationState(NotificationType.SUCCESS, "Saved", "All good"))
        // Not a fixed idle: idle(ms) runs the looper clock ~5x ms ahead, so it could pass the card's 5 s auto-dismiss.
        app.waitUntil("the success card") { app.shows(R.id.message_text) }
        assertEquals("All good", app.text(R.id.message_text))
        app.waitUntil("the card to dismiss itself") { app.findText("All good") == null }
        notifications.show(app.activity, NotificationState(NotificationType.ERROR, "Failed", "Try again"))
        app.waitUntil("the error card") { app.shows(R.id.status_icon) }
        // An ERROR card shows the ic_error_circle icon.
        assertEquals(R.drawable.ic_error_circle, shadowOf((app.view(R.id.status_icon) as ImageView).drawable).createdFromResId)
        app.click(R.id.close_button)
        // Checked without waiting: the close button removes the card at once, unlike the timed
        // self-dismissal above.
        assertNull(app.findText("Try again"))
    }
}
