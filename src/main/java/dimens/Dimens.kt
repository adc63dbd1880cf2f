package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels at the display's density, e.g. 8.dp for an 8 dp gap.
 */
val Int.dp: Int get() = dpToPx(this)

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
