/*
 * Keeps an editable field in dotted IPv4 form as the user types. Input filters admit only digits
 * and dots and cap the length. A text watcher then rewrites the whole text through formatIpAddress
 * and restores the cursor. The watcher's private fields carry state from beforeTextChanged to
 * afterTextChanged of the same edit, and isValidIp checks the final text separately.
 */
package com.dalraria.kds.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

@Suppress("RestrictedApi")
class IpAddressTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private val ipTextWatcher = object : TextWatcher {
        // Set while the watcher rewrites the text, so the change events raised by its own replace
        // call return early instead of formatting again.
        private var isFormatting = false
        private var lastCursorPosition = 0
        private var deletingDot = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (isFormatting) return
            lastCursorPosition = selectionStart
            deletingDot = count > 0 && s[start] == '.'
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (isFormatting) return
            isFormatting = true

            val original = s.toString()
            val formatted = formatIpAddress(original)
            // The cursor as the edit left it, read before the replace below moves it.
            val editCursorPosition = selectionStart

            if (original != formatted) {
                s.replace(0, s.length, formatted)
            }

            // The cursor stays after the edit, shifted by the characters formatting added or
            // removed: typing 1, 2, 7 gives "127." with the cursor after the dot.
            var newCursorPosition = editCursorPosition + (formatted.length - original.length)
            if (deletingDot && lastCursorPosition > 0) {
                newCursorPosition = lastCursorPosition - 1
            }

            setSelection(newCursorPosition.coerceIn(0, formatted.length))

            isFormatting = false
        }
    }

    /**
     * Keeps digits and dots. A typed dot ends a group that has digits (so "10.0.0.1" can be
     * typed), and a dot is also inserted after every third digit of the first three groups; a dot
     * that would start an empty group or a fifth one is dropped. A digit that pushes its group
     * above 255 is discarded: typing 3, 0, 0 gives "30", and 1, 9, 2, 1, 6, 8 gives "192.168.".
     */
    private fun formatIpAddress(input: String): String {
        val onlyNumbersAndDots = input
            .replace(Regex("[^\\d.]"), "")

        val formatted = StringBuilder()
        var dotCount = 0

        for (i in onlyNumbersAndDots.indices) {
            if (onlyNumbersAndDots[i] == '.') {
                if (formatted.isNotEmpty() && formatted.last() != '.' && dotCount < 3) {
                    formatted.append('.')
                    dotCount++
                }
                continue
            }
            formatted.append(onlyNumbersAndDots[i])

            val lastDotIndex = formatted.lastIndexOf('.')
            val segmentStart = if (lastDotIndex == -1) 0 else lastDotIndex + 1
            val segment = formatted.substring(segmentStart)

            if ((segment.toIntOrNull() ?: 0) > 255) {
                formatted.deleteCharAt(formatted.length - 1)
                continue
            }

            if (segment.length == 3 && dotCount < 3) {
                formatted.append('.')
                dotCount++
            }
        }

        return formatted.toString()
    }

    fun isValidIp(): Boolean {
        val ipPattern = Regex("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")
        return ipPattern.matches(text.toString())
    }

    init {
        filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                val filtered = StringBuilder()
                for (char in source) {
                    if (char.isDigit() || char == '.') {
                        filtered.append(char)
                    }
                }
                filtered
            },
            InputFilter.LengthFilter(15) // Max IPv4 length
        )

        addTextChangedListener(ipTextWatcher)
    }
}
