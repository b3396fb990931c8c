/*
 * Robolectric tests of connecting to the POS: manual form checks, scanned codes, the address
 * field, the scanner viewfinder, recent users, resuming a saved session and losing the connection.
 * Most tests drive the app through AppDriver and its in-process POS server, then read the saved
 * session back through a repository built on the test's application. Building AppDriver resets the
 * repositories' DataStore delegates, so sessions saved by one test are not read in the next.
 */
package com.dalraria.kds

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalraria.kds.data.repository.SessionRepositoryImpl
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.ui.activitys.ProfessionalScannerActivity
import com.dalraria.kds.ui.customviews.IpAddressTextInputEditText
import com.dalraria.kds.ui.views.ProfessionalViewfinder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * A getter, so each use builds a new repository over the current test's application.
     */
    private val sessions get() = SessionRepositoryImpl(RuntimeEnvironment.getApplication())

    /**
     * The dashboard counts as reached only once its items list has rows, not at navigation alone.
     */
    private fun AppDriver.atDashboard() = waitUntil("the dashboard") {
        destination() == R.id.dashboardFragment && rowCount(R.id.items_recycler_view) > 0
    }

    @Test
    fun `the form refuses empty, zero and oversized fields, then connects manually`() = AppDriver().use { app ->
        app.launch().waitUntil("the connection screen") { app.shows(R.id.connect_manual_button) }
        // Null when the field shows no error.
        fun error(id: Int) = (app.view(id) as EditText).error?.toString()
        // Submitting the empty form must flag all three fields at once.
        app.click(R.id.connect_manual_button)
        assertEquals(listOf("IP is required", "Valid port is required", "User ID is required"),
            listOf(error(R.id.ip_address_edit_text), error(R.id.port_edit_text), error(R.id.userId_edit_text)))
        app.type(R.id.ip_address_edit_text, "192")
        // The field is expected to add the dot itself after a three-digit group.
        assertEquals("192.", app.text(R.id.ip_address_edit_text))
        (app.view(R.id.ip_address_edit_text) as EditText).apply { setText(""); "10.10.10.10".forEach { append("$it") } } // typed key by key
        assertEquals("10.10.10.10", app.text(R.id.ip_address_edit_text))
        app.type(R.id.ip_address_edit_text, "127.0.0.1")
        // Port 0 is refused like an empty port, while the now valid IP and user fields lose their
        // errors.
        app.type(R.id.port_edit_text, "0")
        app.type(R.id.userId_edit_text, "7")
        app.click(R.id.connect_manual_button)
        assertEquals(listOf(null, "Valid port is required", null),
            listOf(error(R.id.ip_address_edit_text), error(R.id.port_edit_text), error(R.id.userId_edit_text)))
        // Eleven digits exceed the Int range (2147483647); this reaches the screen's message text
        // instead of a field error, and no session is opened on the POS.
        app.type(R.id.port_edit_text, "99999999999")
        app.click(R.id.connect_manual_button)
        app.view(R.id.message_text).let { assertEquals("Invalid port number.", (it as TextView).text.toString()) }
        assertEquals(R.id.loginFragment, app.destination())
        assertEquals(0, app.pos.sessionCount())

        // The manual connection with user 7 opens exactly one POS session.
        app.connectManually()
        assertEquals(1, app.pos.sessionCount())
    }

    @Test
    fun `a scanned seven-field code connects, a shorter one is refused`() = AppDriver().use { app ->
        app.launch().waitUntil("the connection screen") { app.shows(R.id.scan_qr_button) }
        // Skips the camera: answers MainActivity's scanner request directly with RESULT_OK and the
        // text in the SCAN_RESULT extra.
        fun scan(text: String) {
            app.click(R.id.scan_qr_button)
            val started = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals(ProfessionalScannerActivity::class.java.name, started.intent.component?.className)
            shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
            app.idle(300)
        }
        // Six tilde-separated fields are refused with a toast; the seven-field code below
        // connects, and its sixth field becomes the saved userName.
        scan("127.0.0.1~${app.pos.port()}~7~Cafe~Counter~Ana")
        app.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid QR code format." }
        assertEquals(R.id.loginFragment, app.destination())
        scan("127.0.0.1~${app.pos.port()}~7~Cafe~Counter~Ana~secret")
        app.atDashboard()
        assertEquals("Ana", runBlocking { sessions.getUserSessionPos().first()?.userName })

        // The scanner itself (the camera is the host's): its close button cancels.
        val scanner = Robolectric.buildActivity(ProfessionalScannerActivity::class.java).setup().get()
        scanner.findViewById<View>(R.id.close_button).performClick()
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
    }

    @Test
    fun `the address field keeps the digits and dots typed one by one`() {
        // Built outside any activity, with the app theme applied through a ContextThemeWrapper.
        val field = IpAddressTextInputEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DalrariaKitchenTablet))
        fun typed(keys: String): String {
            field.setText("")
            // Inserted at the cursor one character at a time, as a keyboard does; "192168" must
            // come out as "192.168.", so a dot follows each complete three-digit group.
            keys.forEach { field.text!!.insert(field.selectionStart, "$it") }
            return field.text.toString()
        }
        assertEquals(listOf("10.0.0.1", "192.168."), listOf(typed("10.0.0.1"), typed("192168")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the scanner's viewfinder dims around its frame, not inside it`() {
        // A 400x400 layout gives the view its size before drawing.
        val finder = ProfessionalViewfinder(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 400, 400) }
        val shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also { finder.draw(Canvas(it)) }
        // A corner pixel must carry the 0x99 scrim alpha and the centre pixel must be fully
        // transparent.
        assertEquals(listOf(0x99, 0), listOf(Color.alpha(shot.getPixel(5, 5)), Color.alpha(shot.getPixel(200, 200))))
    }

    @Test
    fun `the last three sessions show as recent users, and tapping one connects with it`() = AppDriver().use { app ->
        runBlocking {
            // Saves four sessions in order with user ids 1 to 4, then clears the current one, so
            // the app starts at the connection screen with history to show.
            listOf("Ana", "Ben", "Cy", "Dee").forEachIndexed { i, name ->
                sessions.saveUserSessionPos(UserSessionPos("127.0.0.1", app.pos.port(), "${i + 1}", "", name, name))
            }
            sessions.clearUserSession()
        }
        app.launch().waitUntil("the recent users") { app.rowCount(R.id.recent_users_recycler_view) == 3 }
        val rows = app.list(R.id.recent_users_recycler_view)
        // Only the three newest are listed, newest first.
        assertEquals(listOf("Dee", "Cy", "Ben"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.user_name_text).text.toString() })
        app.clickText("Cy")
        app.atDashboard()
        // Tapping Cy must connect with Cy's user id, 3.
        assertEquals("3", runBlocking { sessions.getUserSessionPos().first()?.userId })
    }

    @Test
    fun `a saved session resumes at start, and with no answer the app goes to the connection screen`() = AppDriver().use { app ->
        app.launch().connectManually()
        // A new activity in the same application finds the saved session, opens on the splash and
        // returns to the dashboard.
        app.relaunch()
        assertEquals(R.id.splashFragment, app.destination())
        app.atDashboard()

        app.pos.stop()
        // With the POS stopped, resuming gets no answer; the wait is longer, and afterwards the
        // saved session must be gone.
        app.relaunch().waitUntil("the connection screen", 60_000) { app.destination() == R.id.loginFragment }
        assertNull(runBlocking { sessions.getUserSessionPos().first() })
    }

    /**
     * Connects, then stops the POS and waits for the dialog offering Reconnect.
     */
    private fun AppDriver.loseConnection() {
        launch().connectManually()
        pos.stop()
        waitUntil("the connection-error dialog") { findText("Reconnect") != null }
    }

    @Test
    fun `when the connection is lost, Reconnect leads to the connection screen`() = AppDriver().use { app ->
        app.loseConnection()
        app.clickText("Reconnect")
        app.waitUntil("the connection screen") { app.destination() == R.id.loginFragment }
        assertNull(app.findText("Reconnect"))
    }

    @Test
    fun `a loader or a lost connection while the app is in the background shows once it is back`() = AppDriver().use { app ->
        app.launch().connectManually()
        // Puts the app in the background: pause, save its state, stop; the loader and the lost
        // connection both happen while it is stopped.
        app.controller.pause().saveInstanceState(Bundle()).stop()
        app.activity.loaderManager.show()
        app.pos.stop()
        app.idle(1000)
        // Coming back must show both the loader and the connection-error dialog.
        app.controller.restart().resume()
        app.waitUntil("the loader and the connection-error dialog") { app.shows(R.id.loader_gif_image) && app.findText("Reconnect") != null }
    }

    @Test
    fun `when the connection is lost, Close finishes the app`() = AppDriver().use { app ->
        app.loseConnection()
        // Close App must finish MainActivity.
        app.clickText("Close App")
        assertTrue(app.activity.isFinishing)
    }
}
