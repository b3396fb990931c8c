/*
 * Finds printers, sends ready-made byte payloads to them, and stores a default printer and an
 * always-prompt flag in a preferences DataStore. Discovery is a single-emission flow on the IO
 * dispatcher. It lists permitted USB devices that pass the printer check, the bonded devices of an
 * enabled Bluetooth adapter, or one configured network entry. Printing picks a USB, TCP or
 * Bluetooth connector by printer type and reaches the device through the printer's address. That
 * address must therefore be in the form discovery produced. The default printer is saved as three
 * string keys and is read back only when all three are present.
 */
package com.dalraria.kds.data.repository

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalraria.kds.data.printer.BluetoothPrinterConnector
import com.dalraria.kds.data.printer.NativeTcpPrinterConnector
import com.dalraria.kds.data.printer.UsbPrinterConnector
import com.dalraria.kds.domain.printer.Printer
import com.dalraria.kds.domain.printer.PrinterType
import com.dalraria.kds.domain.repository.PrinterRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * One DataStore named "printer_settings", created lazily by the delegate; every settings method
 * below reads or writes through it.
 */
private val Context.printerSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "printer_settings")

@Singleton
class PrinterRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PrinterRepository {

    // Emits exactly one Result: any Exception thrown during lookup is caught and emitted as a
    // failure instead of ending the flow with an error.
    override fun discoverPrinters(type: PrinterType): Flow<Result<List<Printer>>> = flow {
        try {
            val foundPrinters = mutableListOf<Printer>()
            // The USB manager is fetched for every type, not only USB, so a failure here turns
            // Bluetooth and network discovery into failures too.
            val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            when (type) {
                PrinterType.USB -> {
                    // Devices without granted permission are dropped, so a printer appears only
                    // after permission exists; deviceName becomes the address that print() later
                    // matches on.
                    foundPrinters += usbManager.deviceList.values
                        .filter { usbManager.hasPermission(it) } // Only show devices we have permission for.
                        .filter { isDeviceAPrinter(it) } // Filter for actual printers.
                        .map { device -> Printer(name = device.productName ?: "USB Printer", address = device.deviceName, type = PrinterType.USB) }
                }
                PrinterType.BLUETOOTH -> {
                    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    // A missing or disabled adapter gives an empty successful list, not a failure;
                    // every bonded device is listed whether it prints or not.
                    bluetoothManager.adapter?.takeIf { it.isEnabled }?.bondedDevices?.forEach { device ->
                        foundPrinters.add(Printer(name = device.name ?: "Bluetooth Device", address = device.address, type = PrinterType.BLUETOOTH))
                    }
                }
                PrinterType.NETWORK -> {
                    // Returns one entry at the address of the "kds.network.printer" setting (a system
                    // property, the placeholder address by default); no network scan is performed.
                    foundPrinters.add(Printer("Kitchen Network Printer", System.getProperty("kds.network.printer", "192.168.1.101"), PrinterType.NETWORK))
                }
            }
            // An empty list is still reported as success.
            emit(Result.success(foundPrinters))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Checks whether a USB device looks like a printer.
     */
    private fun isDeviceAPrinter(device: UsbDevice): Boolean {
        // Standard check for printer class interface
        for (i in 0 until device.interfaceCount) {
            val usbInterface = device.getInterface(i)
            if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER) { // 7 is the Printer Class
                return true
            }
        }
        // A common fallback for non-compliant printers is the Vendor Specific class (255)
        for (i in 0 until device.interfaceCount) {
            val usbInterface = device.getInterface(i)
            // A vendor-specific interface counts only with at least one bulk OUT endpoint; one
            // with only an interrupt IN endpoint, for example, is rejected.
            if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC) {
                // Check if it has a bulk output endpoint, which printers typically have.
                for (j in 0 until usbInterface.endpointCount) {
                    val endpoint = usbInterface.getEndpoint(j)
                    if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_OUT) {
                        return true
                    }
                }
            }
        }
        // Reached when no interface qualifies, including devices with zero interfaces.
        return false
    }

    // Lookup problems come back as failed Results rather than exceptions; a connector's own Result
    // is returned unchanged.
    override suspend fun print(kotData: ByteArray, printer: Printer): Result<Unit> {
        return when (printer.type) {
            PrinterType.USB -> {
                val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                // The device is looked up again on every print by the deviceName saved at
                // discovery; no match gives the not-found failure below.
                val device = usbManager.deviceList.values.find { it.deviceName == printer.address }

                if (device == null) {
                    Result.failure(Exception("USB printer '${printer.name}' not found or disconnected."))
                } else if (!usbManager.hasPermission(device)) {
                    // Permission has not been granted.
                    Result.failure(Exception("Permission denied for ${printer.name}. Please re-open settings to grant permission."))
                } else {
                    // A new connector is built for each job; nothing is kept open between prints.
                    UsbPrinterConnector(usbManager, device).print(kotData)
                }
            }
            // The stored address is passed straight through as the TCP target, with no lookup or
            // permission check first.
            PrinterType.NETWORK -> NativeTcpPrinterConnector(printer.address).print(kotData)

            PrinterType.BLUETOOTH -> {
                val bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                // The adapter is null on hardware without Bluetooth, which yields the failure
                // below instead of a connector.
                if (bluetoothAdapter != null)
                    BluetoothPrinterConnector(bluetoothAdapter,printer.address).print(kotData)
                else
                    Result.failure(IllegalStateException("Bluetooth not available"))
            }
        }
    }

    // All three keys are written in one edit transaction, so this method never leaves only some of
    // them updated.
    override suspend fun saveDefaultPrinter(printer: Printer) {
        context.printerSettingsDataStore.edit { settings ->
            settings[Keys.PRINTER_NAME] = printer.name
            settings[Keys.PRINTER_ADDRESS] = printer.address
            settings[Keys.PRINTER_TYPE] = printer.type.name
        }
    }

    override fun getDefaultPrinter(): Flow<Printer?> = context.printerSettingsDataStore.data.map { preferences ->
        val name = preferences[Keys.PRINTER_NAME]
        val address = preferences[Keys.PRINTER_ADDRESS]
        val typeName = preferences[Keys.PRINTER_TYPE]

        // If any of the three keys is missing, the flow emits null rather than a partial printer.
        if (name != null && address != null && typeName != null) {
            // valueOf throws if the stored type name matches no PrinterType constant, which fails
            // the flow instead of emitting null.
            Printer(name, address, PrinterType.valueOf(typeName))
        } else {
            null
        }
    }

    override suspend fun saveAlwaysPromptSetting(shouldPrompt: Boolean) {
        context.printerSettingsDataStore.edit { settings ->
            settings[Keys.ALWAYS_PROMPT] = shouldPrompt
        }
    }

    // Emits false until a value has been saved.
    override fun getAlwaysPromptSetting(): Flow<Boolean> = context.printerSettingsDataStore.data.map { preferences ->
        preferences[Keys.ALWAYS_PROMPT] ?: false
    }

    // These key names are the stored identifiers; changing one makes previously saved values
    // unreadable under the new key.
    private object Keys {
        val PRINTER_NAME = stringPreferencesKey("printer_name")
        val PRINTER_ADDRESS = stringPreferencesKey("printer_address")
        val PRINTER_TYPE = stringPreferencesKey("printer_type")
        val ALWAYS_PROMPT = booleanPreferencesKey("always_prompt_for_printer")
    }
}
