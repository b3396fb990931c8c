/*
 * Builds a kitchen order ticket as one ESC/POS byte array: a centred bold title and KOT number,
 * order time and table/captain rows, then numbered item rows tagged by edit status, a paper feed
 * and a full cut. Every printed line goes through writeBlock, which sets alignment and optional
 * bold and ends with a newline. Two-column rows are padded to the 42-character width by twoCols.
 * Each build call writes to its own stream, so the builder keeps no state between tickets.
 */
package com.dalraria.kds.domain.printer

import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.EditStatus
import com.dalraria.kds.domain.model.Kot
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeFormatter
import java.util.Locale

class KOTBuilder {

    // --- ESC/POS Command Constants ---
    private val ALIGN_CENTER = byteArrayOf(0x1B, 0x61, 0x01)
    private val ALIGN_LEFT = byteArrayOf(0x1B, 0x61, 0x00)
    private val FONT_BOLD_ON = byteArrayOf(0x1B, 0x45, 0x01)
    private val FONT_BOLD_OFF = byteArrayOf(0x1B, 0x45, 0x00)
    private val CUT_PAPER_FULL = byteArrayOf(0x1D, 0x56, 0x00)

    // --- Line Feed Commands ---
    private val FEED_5_LINES = "\n\n\n\n\n".toByteArray()

    // Line width in characters
    private val lineWidth = 42

    // Formatter for the combined Order Time and Pax line (e.g., "14-Sep 07:43 PM")
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd-MMM hh:mm a", Locale.US)

    fun build(kot: Kot, items: List<DashboardItem>, title: String): ByteArray {
        val stream = ByteArrayOutputStream()

        // --- 1. Header ---
        writeBlock(stream, ALIGN_CENTER, title.uppercase(Locale.US), isBold = true)
        writeBlock(stream, ALIGN_CENTER, "KOT No: ${kot.kotNumber}")
        writeBlock(stream, ALIGN_LEFT, "-".repeat(lineWidth))

        // --- 2. Order Info (Two-Column Layout) ---
        writeBlock(stream, ALIGN_LEFT, twoCols(kot.orderTime.format(dateTimeFormatter), "Pax: 1"))
        writeBlock(stream, ALIGN_LEFT, twoCols("Table: ${kot.tableId}", "Captain: ${kot.captain}"))
        writeBlock(stream, ALIGN_LEFT, "-".repeat(lineWidth))

        // --- 3. Items Table ---
        writeBlock(stream, ALIGN_LEFT, twoCols("Item", "Qty"), isBold = true)
        writeBlock(stream, ALIGN_LEFT, "-".repeat(lineWidth))

        // Numbering starts at 1, and untagged statuses get three spaces so names stay aligned,
        // e.g. "1. ++ Soup" beside "2.    Rice"; a removed item prints its quantity as X and its
        // name between dashes.
        items.forEachIndexed { index, item ->
            val line = index + 1
            val statusTag = when (item.editStatus) {
                EditStatus.NEW -> "++ "
                EditStatus.QTY_UPDATED -> "** "
                EditStatus.REMOVED -> "XX "
                else -> "   "
            }
            val displayQty = if (item.editStatus == EditStatus.REMOVED) "X" else item.quantity.toString()
            val displayName = if (item.editStatus == EditStatus.REMOVED) strikeThrough(item.name) else item.name

            writeBlock(stream, ALIGN_LEFT, twoCols("$line. $statusTag$displayName", displayQty))
            // Notes print on their own indented line only when non-null and non-empty, and are not
            // cut to the line width.
            item.notes?.takeIf { it.isNotEmpty() }?.let {
                writeBlock(stream, ALIGN_LEFT, "   --$it")
            }
        }
        writeBlock(stream, ALIGN_LEFT, "-".repeat(lineWidth))

        // --- 4. Footer and Cut Command ---
        stream.write(FEED_5_LINES)
        stream.write(CUT_PAPER_FULL)

        return stream.toByteArray()
    }

    private fun writeBlock(
        stream: ByteArrayOutputStream,
        alignment: ByteArray,
        text: String,
        isBold: Boolean = false
    ) {
        stream.write(alignment)
        // Bold is switched off again after the text so it does not carry into the next block.
        if (isBold) stream.write(FONT_BOLD_ON)
        // Kotlin's toByteArray encodes as UTF-8 by default.
        stream.write(text.toByteArray())
        if (isBold) stream.write(FONT_BOLD_OFF)
        stream.write("\n".toByteArray())
    }

    /**
     * Example: left "Item", right "Qty" gives availableSpace 42-3-1=38 and 42-4-3=35 spaces, a
     * 42-char row; a 50-char left is cut to 38 chars and followed by one space.
     */
    private fun twoCols(left: String, right: String): String {
        val availableSpace = lineWidth - right.length - 1 // Leave at least one space before the right column
        val truncatedLeft = if (left.length > availableSpace) left.substring(0, availableSpace) else left
        val spacesNeeded = lineWidth - truncatedLeft.length - right.length
        val space = " ".repeat(if (spacesNeeded >= 0) spacesNeeded else 1)
        return "$truncatedLeft$space$right"
    }

    private fun strikeThrough(text: String): String {
        // Printer code pages have no combining stroke, so the name is struck with plain dashes,
        // one printed character per char, which keeps the column padding right.
        return "-$text-"
    }
}
