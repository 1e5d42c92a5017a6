/*
 * Drops every non-Han character from the typed or pasted text, then cuts what is left to the room
 * the field has once the replaced span is gone.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only Chinese characters into a name field and keeps it at most [maxLength] characters long.
 */
class NameInputFilter(private val maxLength: Int = 5) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (isChinese(source[i])) kept.append(source[i])
        }
        // Example: the field holds 4 characters, nothing is selected, and 3 Han characters are
        // pasted. Room is 5 - 4 = 1, so only the first is kept.
        val room = maxLength - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        // null keeps the source unchanged when every character passed.
        return if (result.length == end - start) null else result
    }

    private fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN
}
