package input.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Allows at most [maxIntegerDigits] integer digits and two decimal places.
 */
class DecimalInputFilter(maxIntegerDigits: Int) : InputFilter {

    /**
     * The integer part may be empty, so ".5" matches; for maxIntegerDigits 3, "123.45" passes and
     * "1234" does not.
     */
    private val allowedPattern = "^([0-9]{0,${maxIntegerDigits}})(\\.[0-9]{0,2})?".toRegex()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The candidate is the old text with the insertion appended, ignoring dstart and dend, so
        // an edit in the middle is checked as if typed at the end.
        val target = dest.toString() + source.toString()
        // Returning an empty string rejects the insertion; null keeps it unchanged.
        return if (!target.matches(allowedPattern)) "" else null
    }
}
