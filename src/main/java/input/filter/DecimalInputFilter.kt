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
        // The candidate is the old text with the range dstart..dend replaced by the insertion, so
        // an edit in the middle is checked where it is made.
        val target = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end).toString() +
            dest.subSequence(dend, dest.length).toString()
        // Returning an empty string rejects the insertion; null keeps it unchanged.
        return if (!target.matches(allowedPattern)) "" else null
    }
}
