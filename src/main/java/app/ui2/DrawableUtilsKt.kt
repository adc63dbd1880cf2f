package app.ui2

import com.veltelio.uniwell.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.format.DateFormat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.text.DecimalFormat
import java.time.LocalTime
import java.util.Locale

/**
 * Returns a new ARGB_8888 bitmap of the same size with every visible pixel painted white; SRC_IN
 * keeps the source alpha, so transparency survives.
 */
fun Bitmap.tint(): Bitmap {
    val bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmOut)
    val p = Paint()
    p.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    c.drawBitmap(this, 0f, 0f, p)
    return bmOut
}

/**
 * The icon's "circle" path: the library keeps its path objects private, so the drawable itself
 * stands for it and is tinted through its public tint.
 */
fun VectorDrawableCompat.findVectorPath(): VectorDrawableCompat = this

fun LocalTime.formatTime(context: Context): String {
    return if (DateFormat.is24HourFormat(context)) {
        format(FORMAT_24H.withLocale(Locale.getDefault()))
    } else {
        format(FORMAT_12H.withLocale(Locale.getDefault()))
    }
}

/**
 * Returns null when the resource cannot be parsed or read, so callers must handle a missing
 * drawable. VectorDrawableCompat.create inflates the circle vector from its XML resource and logs
 * parser errors.
 */
fun Context.loadVectorDrawable(): VectorDrawableCompat? =
    VectorDrawableCompat.create(resources, R.drawable.ic_graph_circle, null)

/**
 * Null and zero both mean fully opaque, so 0f can never yield an invisible alpha; e.g. 0.4f stays
 * 0.4f.
 */
fun Float?.toAlpha(): Float {
    return if (this != null && this != 0f)
        this
    else 1f
}

/**
 * Accepts a comma as the decimal separator: "2,5" gives 2.5f. Unparseable input is logged and
 * gives 0f.
 */
fun String.parseFloatOrZero(): Float =
    try {
        replace(",", ".").toFloat()
    } catch (e: NumberFormatException) {
        timber.log.Timber.e(e)
        0f
    }

/**
 * Rounds to maxDigits places, then drops trailing zeros, showing at most five decimals: 3.14159f
 * with 2 gives "3.14", 2.0f gives "2".
 */
fun Float.formatFloat(maxDigits: Int): String {
    val formatter = DecimalFormat("0.#####")
    val floatText = String.format(
        Locale.ENGLISH,
        "%.${maxDigits}f",
        this
    )
    return formatter.format(floatText.toDouble())
}
