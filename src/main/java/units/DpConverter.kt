package units

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts dp to pixels with the screen density of the device, where no Context is at hand. */
object DpConverter {

    private val density: Float get() = Resources.getSystem().displayMetrics.density

    /** The exact pixel value, for sizes such as elevation that take a Float. */
    fun dpToPx(dp: Int): Float = dp * density

    /** The pixel value rounded to whole pixels, for view and bitmap sizes. */
    fun toPx(dp: Int): Int = (dp * density).roundToInt()
}
