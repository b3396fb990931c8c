/*
 * Robolectric tests for KOT views and printing: two adapter checks without the app, the Active
 * KOTs panel and Edit-KOT dialog, printing to a local network printer server, printer discovery in
 * settings, and a failed Bluetooth print. Bluetooth and USB devices are set up through Robolectric
 * shadows before launch, so discovery sees them. The network printer's address comes from a system
 * property that the test sets and clears. Saved printer settings are read back, and in one test
 * preset, through PrinterRepositoryImpl.
 */
package com.dalraria.kds

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbManager
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.data.repository.PrinterRepositoryImpl
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.printer.Printer
import com.dalraria.kds.domain.printer.PrinterType
import com.dalraria.kds.ui.adapters.EditKotAdapter
import com.dalraria.kds.ui.adapters.KotDetailAdapter
import com.dalraria.stub.printer.NetworkPrinter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PrintingTest {
    /**
     * Used for the shadow device, for the expected dropdown label and for the expected saved
     * printer.
     */
    private val btAddress = "00:11:22:33:44:55"

    /** Connects, skips the tour and opens the drawer's "Active KOTs" panel. */
    private fun AppDriver.openActiveKots() {
        connectManually()
        if (shows(R.id.showcase_skip_button)) click(R.id.showcase_skip_button)
        click(R.id.menu_button)
        // The drawer never reports open under Robolectric, so its row is clicked directly.
        val menu = activity.findViewById<RecyclerView>(R.id.drawer_menu_recycler_view)
        (0 until menu.childCount).map(menu::getChildAt)
            .first { it.findViewById<TextView>(R.id.menu_item_title).text == "Active KOTs" }.performClick()
        // Seed: KOTs 501, 502 and 503 all have a pending line.
        waitUntil("the active KOTs") { rowCount(R.id.active_kots_recycler_view) == 3 && findText("T1  501") != null }
    }

    /**
     * The row label "T1  501" has two spaces between table and KOT number, and the print button
     * marks the opened dialog.
     */
    private fun AppDriver.openKot501() {
        openActiveKots()
        clickText("T1  501")
        waitUntil("the Edit-KOT dialog") { shows(R.id.print_kot_button) }
    }

    /**
     * Gives 0 when the spinner is absent or has no adapter, so it can be polled before the
     * settings screen appears.
     */
    private fun AppDriver.dropdownCount() = (find(R.id.printer_spinner) as? AutoCompleteTextView)?.adapter?.count ?: 0

    private fun bondedBluetoothPrinter() {
        // The permission is granted first, and the adapter is enabled with the device bonded, so
        // that the bonded-device query returns this named device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = ShadowBluetoothDevice.newInstance(btAddress).also { shadowOf(it).setName("KP-80 BT") }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(setOf(device)) }
    }

    private fun usbDevice(path: String, product: String, interfaceClass: Int): UsbDevice {
        // One configuration with one interface and a single bulk OUT endpoint with a 64-byte
        // packet size; interfaceClass decides whether the device counts as a printer or a HID.
        val bulkOut = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
        val intf = UsbInterface(0, 0, null, interfaceClass, 0, 0).apply { setEndpoints(arrayOf(bulkOut)) }
        val config = UsbConfiguration(1, null, 0, 0).apply { setInterfaces(arrayOf(intf)) }
        return UsbDevice.Builder(path, 0x0416, 0x5011, 0, 0, 0, "Acme", product, "1.0", arrayOf(config), "1",
            false, false, false, false, false).build(IUsbSerialReader.Default())
    }

    @Test
    fun `a KOT dialog row bound anew shows its own quantity look and reports no tap`() {
        // The app theme is applied so that styled attributes resolve when rows are inflated
        // outside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DalrariaKitchenTablet)
        fun line(id: Int, editType: Int = 0, delivered: Boolean = false) = DashboardItem(id = id, name = "i$id", quantity = 1,
            captain = "", tableName = "T1", serviceTimeMinutes = 10, notes = null, isVeg = true, editType = editType, isDelivered = delivered)
        val edit = EditKotAdapter().apply { submitList(listOf(line(1, editType = 1), line(2))) }
        val holder = edit.createViewHolder(FrameLayout(context), 0)
        val qty = holder.itemView.findViewById<TextView>(R.id.quantity_text)
        // The colour of a freshly created holder is the baseline that a later bind must restore.
        val plain = qty.currentTextColor
        edit.bindViewHolder(holder, 0)
        edit.bindViewHolder(holder, 1) // the edited row's holder, recycled for an unedited one
        // Binding the edited row (editType 1) and then rebinding the same holder to an unedited
        // row must return the quantity colour to the baseline.
        assertEquals(plain, qty.currentTextColor)

        val taps = mutableListOf<Int>()
        val detail = KotDetailAdapter { item, _ -> taps += item.id }.apply { submitList(listOf(line(3, delivered = true))) }
        // Laying out the RecyclerView binds the delivered row; taps must stay empty, so binding
        // alone must not call the click callback.
        RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = detail; measure(800, 800); layout(0, 0, 800, 800) }
        assertEquals(emptyList<Int>(), taps)
    }

    @Test
    fun `Active KOTs lists the open KOTs and a tap opens the Edit-KOT dialog with its counts, minutes and items`() = AppDriver().use { app ->
        app.launch().openActiveKots()
        // Seed KOT 501: table T1, Ravi, Paneer Tikka x2 pending, Masala Chai x2 delivered, opened 35 min before.
        val row = generateSequence<View>(app.findText("T1  501")) { it.parent as? View }.first { it.isClickable }
        fun rowText(id: Int) = row.findViewById<TextView>(id).text.toString()
        // From the seed, the total of 4 is the two quantities of 2 added up, while completed and
        // pending are 1 each, one line apiece.
        assertEquals(listOf("Ravi", "4", "1", "1"),
            listOf(R.id.captain_name_text, R.id.total_count_text, R.id.completed_count_text, R.id.pending_count_text).map(::rowText))
        // Both 35 and 36 are accepted because a minute can pass between seeding and drawing; the
        // actual text is the failure message.
        assertTrue(rowText(R.id.kot_duration_text), rowText(R.id.kot_duration_text).matches(Regex("3[56] min")))

        app.clickText("T1  501")
        app.waitUntil("the Edit-KOT dialog") { app.shows(R.id.print_kot_button) }
        assertEquals(listOf("501", "T1", "Ravi", "0", "0", "0"), // no line of 501 was removed, added or changed
            listOf(R.id.kot_number_text, R.id.table_text, R.id.captain_text, R.id.removed_count_text,
                R.id.new_count_text, R.id.qty_updated_count_text).map(app::text))
        assertTrue(app.text(R.id.duration_text), app.text(R.id.duration_text).matches(Regex("3[56] Min")))
        // The dialog lists both of KOT 501's lines, the pending and the delivered one.
        assertEquals(2, app.rowCount(R.id.edited_items_recycler_view))
        assertTrue(app.screen(), app.findText("Paneer Tikka") != null && app.findText("Masala Chai") != null)
    }

    @Test
    fun `Print KOT without a printer opens printer settings, and once a printer is saved it prints the ticket there`() = AppDriver().use { app ->
        val printer = NetworkPrinter.start(0)
        System.setProperty("kds.network.printer", "127.0.0.1:${printer.port()}") // the network entry's address
        try {
            app.launch().openKot501()
            app.click(R.id.print_kot_button)
            // Without a saved printer, Print KOT leads to settings; waiting for dropdown entries
            // as well ensures discovery has finished before the pick.
            app.waitUntil("printer settings") { app.destination() == R.id.printerSettingsFragment && app.dropdownCount() > 0 }
            app.click(R.id.printer_spinner)
            app.clickText("Kitchen Network Printer (127.0.0.1:${printer.port()})")
            app.click(R.id.save_settings_button)
            app.waitUntil("the dashboard") { app.destination() == R.id.dashboardFragment }

            // With the saved printer, the second Print KOT goes to the network server, and
            // single() also requires exactly one job.
            app.click(R.id.print_kot_button)
            app.waitUntil("the print job") { printer.jobs().isNotEmpty() }
            val job = printer.jobs().single()
            // Decodes the raw bytes so the ticket text can be searched.
            val ticket = String(job)
            listOf("FIRST KOT", "KOT No: 501", "Captain: Ravi", "Paneer Tikka", "Masala Chai").forEach {
                assertTrue("$it in\n$ticket", ticket.contains(it))
            }
            assertEquals(listOf<Byte>(0x1B, 0x61, 0x01), job.take(3)) // centred header
            assertEquals(listOf<Byte>(0x1D, 0x56, 0x00), job.takeLast(3)) // full cut
            app.waitUntil("the success notice") { app.findText("Print job sent successfully!") != null }
        } finally {
            printer.stop()
            System.clearProperty("kds.network.printer")
        }
    }

    @Test
    fun `printer settings finds bonded Bluetooth and permitted USB printers and saves the choice and the prompt switch`() = AppDriver().use { app ->
        bondedBluetoothPrinter()
        // Adds three USB devices: a printer-class device with permission, a printer-class device
        // without permission, and a HID device with permission.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)).apply {
            addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", "POS-58", UsbConstants.USB_CLASS_PRINTER), true)
            addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", "No permission", UsbConstants.USB_CLASS_PRINTER), false)
            addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/004", "Keyboard", UsbConstants.USB_CLASS_HID), true)
        }
        app.launch().connectManually()
        if (app.shows(R.id.showcase_skip_button)) app.click(R.id.showcase_skip_button)
        app.activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_printerSettingsFragment)
        // The wait expects three dropdown entries; the check below requires only that the bonded
        // Bluetooth printer and the permitted printer-class USB device are among them.
        app.waitUntil("discovered printers") { app.dropdownCount() == 3 }

        val dropdown = app.view(R.id.printer_spinner) as AutoCompleteTextView
        val names = (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it).toString() }
        assertTrue(names.toString(), "KP-80 BT ($btAddress)" in names && "POS-58 (/dev/bus/usb/001/002)" in names)
        // The item click listener is called directly with the entry's index and null views, which
        // chooses the Bluetooth printer without opening the dropdown.
        dropdown.onItemClickListener.onItemClick(null, null, names.indexOf("KP-80 BT ($btAddress)"), 0L)
        app.click(R.id.prompt_every_time_switch)
        app.click(R.id.save_settings_button)
        app.waitUntil("the dashboard") { app.destination() == R.id.dashboardFragment }

        // A new repository on the activity context reads what was saved: the switch turned on and
        // the Bluetooth printer as default.
        val saved = PrinterRepositoryImpl(app.activity)
        assertTrue(runBlocking { saved.getAlwaysPromptSetting().first() })
        assertEquals(Printer("KP-80 BT", btAddress, PrinterType.BLUETOOTH), runBlocking { saved.getDefaultPrinter().first() })
    }

    @Test
    fun `a Bluetooth printer that fails to connect shows the print error`() = AppDriver().use { app ->
        bondedBluetoothPrinter()
        // Robolectric hands every RFCOMM request the same socket: closed, it refuses to connect.
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btAddress)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close()
        // Saving the Bluetooth printer before launch makes Print KOT go straight to it instead of
        // to printer settings.
        runBlocking {
            PrinterRepositoryImpl(RuntimeEnvironment.getApplication())
                .saveDefaultPrinter(Printer("KP-80 BT", btAddress, PrinterType.BLUETOOTH))
        }
        app.launch().openKot501()
        app.click(R.id.print_kot_button)
        app.waitUntil("the print error") { app.findText("Print Error") != null }
        // The failed print shows an error but keeps the dashboard as the destination.
        assertEquals(R.id.dashboardFragment, app.destination())
    }
}
