/*
 * Keeps an edit only if the resulting text parses as a float from 0 to 9999999; returning null
 * keeps the edit and an empty string drops it.
 */
package input.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only numbers from 0 to 9999999.
 */
class NumberRangeInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val target = if (dest == null || source == null) "" + dest + source
            else dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        // An empty result, such as after deleting every character, does not parse, so clearing the
        // field is refused.
        val targetFloat = target.toFloatOrNull()

        if (targetFloat != null && targetFloat <= 9999999.0f && 0.0f <= targetFloat) return null
        return ""
    }
}
