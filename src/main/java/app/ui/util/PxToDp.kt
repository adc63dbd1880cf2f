package app.ui.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts a length in pixels to density-independent pixels with the screen's density. */
fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
