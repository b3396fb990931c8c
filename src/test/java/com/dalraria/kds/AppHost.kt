/*
 * Runs the app under Robolectric as an interactive session. The JUnit method host starts it
 * through AppDriver with an in-process POS server and network printer, then reads one command per
 * line from standard input until quit or end of input. Each command goes to run, which calls
 * AppDriver helpers or the private helpers below (scan, row, back, shot). After each command
 * either closeIfFinishing completes a close the app asked for, or show prints new print jobs, the
 * screen text and a fresh screenshot. main runs this class through JUnitCore and turns its outcome
 * into the process exit code.
 */
package com.dalraria.kds

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.dalraria.kds.ui.activitys.ProfessionalScannerActivity
import com.dalraria.stub.printer.NetworkPrinter
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import kotlin.system.exitProcess

/**
 * Hosts the app for a person, as the tablet does: starts it (with the in-process stand-in POS and network
 * printer), prints the screen, saves a screenshot, then reads commands from standard input, one a line (see README.md).
 * Not a test: surefire runs *Test classes only; started by main() below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AppHost {
    /**
     * Set at the start of host; run, show and every helper read it, so none of them may run before
     * host does.
     */
    private lateinit var app: AppDriver
    /**
     * Resolved against the working directory once, when the host object is built; every show
     * overwrites this one file.
     */
    private val screenshot = File("target/screen.png").absoluteFile
    /**
     * Started when the host object is built, before host runs; its port is read back with port()
     * for the property and the banner.
     */
    private val printer = NetworkPrinter.start(0)
    /**
     * Count of printer jobs already echoed, so each job prints once: with 3 jobs and printed at 1,
     * drop(1) prints jobs 2 and 3 and leaves printed at 3.
     */
    private var printed = 0

    /**
     * awayFromMidnight = false keeps the machine's time zone, which AppDriver would otherwise
     * shift between 23:00 and 01:00.
     */
    @Test
    fun host() = AppDriver(awayFromMidnight = false).use { driver ->
        app = driver
        // The printer settings' network entry points at the stand-in printer.
        System.setProperty("kds.network.printer", "127.0.0.1:${printer.port()}")
        app.launch()
        println("Stand-in POS server (in-process): 127.0.0.1 port ${app.pos.port()}")
        println("Stand-in network printer (in-process): 127.0.0.1 port ${printer.port()}")
        // One second of looper time so the first screen and screenshot show the app after its
        // start-up work.
        app.idle(1000)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // A null from readLine (end of input) ends the session the same way quit does.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // For "type port_edit_text 8080", cmd is "type" and arg is "port_edit_text 8080"; a
            // line with no space gives an empty arg.
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "").trim()
            if (cmd == "quit") break
            try {
                // Once the app has closed, only restart, pos and wait run; any other command is
                // skipped and the closed notice is printed again.
                if (!app.closed || cmd in listOf("restart", "pos", "wait")) run(cmd, arg)
            } catch (e: Throwable) {
                // Only the first line is printed, because AppDriver's assertion messages append
                // the whole screen dump after a line break.
                println("! ${e.message?.lineSequence()?.first() ?: e}")
            }
            when {
                // Checked after every command, so a Close App or Back that finishes MainActivity
                // gets its pause, stop and destroy before the next command; show is skipped then.
                app.closeIfFinishing() -> println("The app has closed (restart starts it again).")
                app.closed -> println("The app is closed (restart starts it again).")
                else -> show()
            }
        }
        printer.stop()
    }

    private fun run(cmd: String, arg: String) {
        // click tries arg as the name of a visible id first and falls back to matching text; wait
        // takes seconds, so "wait 1.5" idles 1500 ms.
        when (cmd) {
            "type" -> app.type(id(arg.substringBefore(' ')), arg.substringAfter(' ', ""))
            "click" -> visibleId(arg)?.let(app::click) ?: app.clickText(arg)
            "row" -> row(id(arg.substringBefore(' ')), arg.substringAfter(' ').trim().toInt())
            "refresh" -> { app.pull(); app.idle(1000) }
            "back" -> back()
            "wait" -> app.idle((arg.toDouble() * 1000).toLong())
            "shot" -> println("screenshot: ${shot(File(arg).absoluteFile)}")
            "screen" -> {}
            "scan" -> scan(arg)
            "restart" -> app.relaunch().idle(1000)
            "pos" -> if (arg == "stop") app.pos.stop().also { println("POS stopped") } else println(app.pos.command(arg))
            else -> println("! commands: type <id> <text> | click <id-or-text> | row <list-id> <position> | " +
                "refresh | back | wait <seconds> | shot <file> | screen | scan <text> | restart | " +
                "pos edit <lineId> <qty> | pos delete <lineId> | pos stop | quit")
        }
    }

    /**
     * The camera's part: starts the scanner activity that the app asked for, hands [text] to its barcode view's
     * decode callback as a decoded camera frame does, and returns the scanner's result to MainActivity.
     */
    private fun scan(text: String) {
        // Robolectric removes the pending start when it is read, so a second scan needs a new
        // click on scan_qr_button first.
        val asked = shadowOf(app.activity).nextStartedActivityForResult
            ?.takeIf { it.intent.component?.className == ProfessionalScannerActivity::class.java.name }
            ?: throw IllegalStateException("the app has not asked for the scanner (click scan_qr_button first)")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the tablet's speaker, for the scanner's beep
        // Built with the very intent the app started, so the scanner sees its extras.
        val scanner = Robolectric.buildActivity(ProfessionalScannerActivity::class.java, asked.intent).setup()
        val result = try {
            val view = scanner.get().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
            // Reads BarcodeView's private callback field; if it holds null the cast throws and the
            // command loop prints the error.
            val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
            // A QR Result carrying only the text, with no raw bytes, result points or source
            // image.
            callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
            app.idle(300)
            // The shadow is taken before the finally block destroys the scanner; it keeps the
            // result code and intent the scanner set.
            shadowOf(scanner.get())
        } finally {
            // Runs even when the callback throws, so no scanner activity stays open.
            scanner.pause().stop().destroy()
        }
        // Delivered against the original request intent, as onActivityResult would receive it on
        // MainActivity.
        shadowOf(app.activity).receiveResult(asked.intent, result.resultCode, result.resultIntent)
        app.idle(500)
    }

    /**
     * getIdentifier gives 0 for an unknown name, turned here into a clear error.
     */
    private fun id(name: String): Int = app.activity.resources.getIdentifier(name, "id", app.activity.packageName)
        .takeIf { it != 0 } ?: throw IllegalArgumentException("no id '$name'")

    /**
     * Null both for unknown names and for ids not on screen, so click falls back to text matching.
     */
    private fun visibleId(name: String): Int? =
        runCatching { id(name) }.getOrNull()?.takeIf { app.shows(it) }

    /** Clicks the list's row at [position] (brought on screen first), as a finger on that row does. */
    private fun row(listId: Int, position: Int) {
        val list = app.list(listId)
        // A row that is not laid out has no view holder, so it is scrolled in and laid out before
        // the lookup.
        list.scrollToPosition(position)
        app.idle(200)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw IllegalArgumentException("no row $position (rows: ${app.rowCount(listId)})")
        row.performClick()
        app.idle(200)
    }

    /** The back key, to the window on top (a dialog or the activity). */
    private fun back() {
        // roots lists the newest window last, so an open dialog gets the key instead of the
        // activity.
        val top = app.roots().last()
        // A full key press, down then up.
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.idle(300)
    }

    /** The activity's window with the other windows drawn over it (popups where they open, dialogs centred), as PNG. */
    private fun shot(file: File): File {
        // The decor view's size sets the bitmap size; with the configured qualifiers (1280x800 dp,
        // mdpi) that is 1280x800 pixels.
        val decor = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        app.roots().filter { it !== decor }.forEach { window ->
            val params = window.layoutParams as? WindowManager.LayoutParams
            canvas.save()
            // In Kotlin the infix and binds tighter than ==, so the masked gravity is compared
            // with TOP; a 200 px popup asked at y 760 in an 800 px decor is drawn at y 600.
            if (params != null && params.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
                // Kept on screen, as the window manager does.
                canvas.translate(params.x.coerceIn(0, maxOf(0, decor.width - window.width)).toFloat(),
                    params.y.coerceIn(0, maxOf(0, decor.height - window.height)).toFloat())
            } else {
                // Other windows are centred: a 600x400 dialog on 1280x800 is drawn at (340, 200),
                // after a 0x99 black dim over the whole canvas.
                canvas.translate((decor.width - window.width) / 2f, (decor.height - window.height) / 2f)
                canvas.drawARGB(0x99, 0, 0, 0)
            }
            window.draw(canvas)
            // Restored so the next window is translated from the origin again.
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun show() {
        printer.jobs().drop(printed).forEach { job ->
            printed++
            println("---- printed on the stand-in network printer (job $printed) ----")
            // Drops each ESC or GS character together with the two characters after it, so those
            // control sequences do not reach the console.
            println(String(job).replace(Regex("[\u001B\u001D].."), "").trimEnd())
        }
        println("---- screen ----")
        println(app.screen())
        println("---- screenshot: ${shot(screenshot)}")
    }

    companion object {
        /**
         * Makes main a real static method, so a plain Java launcher can start this class.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before JUnitCore starts the Robolectric runner, so this run uses it.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // host is the only test; it blocks on standard input until the session ends.
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 only when host finished without a failure.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
