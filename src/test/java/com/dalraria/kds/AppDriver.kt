package com.dalraria.kds

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalraria.stub.pos.PosServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Modifier
import java.time.Duration
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Starts the app as its host does (the manifest's application, launcher MainActivity, the real Hilt graph)
 * against an in-process stand-in POS, and drives the main looper while the socket and background work run.
 */
class AppDriver(awayFromMidnight: Boolean = true) : AutoCloseable {
    init {
        // The stand-in POS dates no seeded line before its start's midnight, and the POS serves one day's lines:
        // between 23:00 and 01:00 the tests run on a clock two hours behind, so the seed's minutes hold.
        if (awayFromMidnight && LocalTime.now().hour.let { it == 23 || it == 0 })
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(OffsetDateTime.now().offset.totalSeconds - 7200)))
    }

    val pos: PosServer = PosServer.start(0)
    lateinit var controller: ActivityController<MainActivity>
        private set
    val activity: MainActivity get() = controller.get()

    /** True from when the app has closed MainActivity (see [closeIfFinishing]) until the next launch. */
    var closed = false
        private set

    fun launch(): AppDriver = apply { controller = Robolectric.buildActivity(MainActivity::class.java).setup(); closed = false }

    /**
     * When MainActivity is finishing (Close App, Back on the first screen), completes its close as the system does:
     * pause, stop, destroy, and the windows it leaves open removed. True if it closed now.
     */
    fun closeIfFinishing(): Boolean {
        if (closed || !activity.isFinishing) return false
        val token = activity.activityToken
        controller.pause().stop().destroy()
        WindowManagerGlobal.getInstance().closeAll(token, MainActivity::class.java.name, "Activity")
        closed = true
        return true
    }

    /** Closes the running MainActivity, if it is still open, as Back does, and starts a new one in the same application. */
    fun relaunch(): AppDriver = apply {
        if (!closed) activity.finish()
        closeIfFinishing()
        launch()
    }

    init {
        // The app keeps its DataStores in static delegates, which outlive one test's application: each
        // test starts with fresh ones, in its own application's files.
        listOf("SessionRepositoryImplKt", "PrinterRepositoryImplKt", "SettingsRepositoryImplKt").forEach { c ->
            Class.forName("com.dalraria.kds.data.repository.$c").declaredFields
                .filter { Modifier.isStatic(it.modifiers) && it.name.endsWith("\$delegate") }
                .forEach { f ->
                    f.isAccessible = true
                    val delegate = f.get(null)
                    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
                }
        }
    }

    /** Runs the main looper (its clock included) until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen:\n${screen()}")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] of wall time; its clock runs ~5x ahead (100 ms a step), so await a UI change with waitUntil. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Every window on screen (the activity, dialogs, popup menus and windows, dropdown lists), newest last. */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun all(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    fun views(): List<View> = roots().flatMap { all(it).toList() }

    fun find(id: Int): View? = views().lastOrNull { it.id == id }

    fun findText(text: String): TextView? = views().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

    fun shows(id: Int) = find(id) != null

    fun view(id: Int): View = find(id) ?: throw AssertionError("no visible view ${name(id)}; screen:\n${screen()}")

    fun text(id: Int) = (view(id) as TextView).text.toString()

    fun type(id: Int, text: String) { (view(id) as EditText).setText(text); idle(100) }

    /** Clicks the view; a dropdown field (which opens its list on touch, not on click) gets a tap. */
    fun click(id: Int) {
        val v = view(id)
        if (v !is AutoCompleteTextView) v.performClick()
        else listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0))
        }
        idle(200)
    }

    /** Clicks the view showing [text], or the nearest clickable view or list row (of a menu or dropdown list) holding it. */
    fun clickText(text: String) {
        val v = findText(text) ?: throw AssertionError("no visible text '$text'; screen:\n${screen()}")
        for (x in generateSequence<View>(v) { it.parent as? View }) {
            val list = x.parent as? AdapterView<*>
            if (list != null) list.getPositionForView(x).let { list.performItemClick(x, it, list.getItemIdAtPosition(it)) }
            else if (!x.isClickable) continue
            else x.performClick()
            break
        }
        idle(200)
    }

    /**
     * What a finished pull on the visible list does: the spinner shows and the layout's OnRefreshListener (set by the
     * screen's fragment) fires. A pull by touch events sets the spinner here, but its closing view animation never
     * reports its end under Robolectric, so the listener is called as that end would call it.
     */
    fun pull(): SwipeRefreshLayout {
        val swipe = views().filterIsInstance<SwipeRefreshLayout>().lastOrNull()
            ?: throw IllegalStateException("no pull-to-refresh on this screen")
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener? ?: throw IllegalStateException("pull-to-refresh is not wired")
        swipe.isRefreshing = true
        listener.onRefresh()
        return swipe
    }

    fun list(id: Int): RecyclerView = view(id) as RecyclerView

    fun rowCount(id: Int) = (find(id) as? RecyclerView)?.adapter?.itemCount ?: 0

    fun destination(): Int? = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    fun name(id: Int): String = if (id == View.NO_ID) "" else runCatching { activity.resources.getResourceEntryName(id) }.getOrDefault("$id")

    private var toastsSeen = 0

    /** Each visible view's id and its text, field error or checked state, in screen order; then a toast shown since the last call. */
    fun screen(): String = views().mapNotNull { v ->
        val value = when (v) {
            is CompoundButton -> "${v.text} [${if (v.isChecked) "x" else " "}]"
            is TextView -> v.text.toString() + (v.error?.let { " (error: $it)" } ?: "")
            else -> null
        }
        if (v.id == View.NO_ID && value.isNullOrBlank()) null else "${name(v.id)}: ${value ?: ""}".trim()
    }.plus(listOfNotNull(ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toastsSeen }?.let { "toast: $it" }))
        .joinToString("\n").also { toastsSeen = ShadowToast.shownToastCount() }

    /** The connection screen's manual form, as a person fills it in. */
    fun connectManually(userId: String = "7") {
        waitUntil("the connection screen") { shows(R.id.connect_manual_button) }
        type(R.id.ip_address_edit_text, "127.0.0.1")
        type(R.id.port_edit_text, pos.port().toString())
        type(R.id.userId_edit_text, userId)
        click(R.id.connect_manual_button)
        waitUntil("the dashboard") { destination() == R.id.dashboardFragment && rowCount(R.id.items_recycler_view) > 0 }
    }

    override fun close() {
        if (!closed) runCatching { controller.pause().stop().destroy() }
        pos.stop()
    }
}
