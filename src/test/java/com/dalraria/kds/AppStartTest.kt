/*
 * Checks a fresh start with no saved session: MainActivity opens on the splash, then moves to the
 * login screen, whose five connection controls must all be visible.
 */
package com.dalraria.kds

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun `with no saved session the splash hands over to the connection screen`() = AppDriver().use { app ->
        app.launch()
        assertEquals(R.id.splashFragment, app.destination())
        app.waitUntil("the connection screen") { app.destination() == R.id.loginFragment }
        listOf(R.id.ip_address_edit_text, R.id.port_edit_text, R.id.userId_edit_text,
            R.id.connect_manual_button, R.id.scan_qr_button).forEach { app.view(it) }
    }
}
