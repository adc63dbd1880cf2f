package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class UnderlineColorSpan(
    val underlineColor: Int // ARGB int
) : CharacterStyle(), UpdateAppearance {
    /**
     * Runs on every draw, so the reflective lookup is repeated each time.
     */
    override fun updateDrawState(tp: TextPaint) {
        // Any exception, not only a missing method, falls back to a plain underline in the text
        // color.
        try {
            // Colored underline through the setUnderlineText(color, thickness) method, looked up by reflection
            val method = TextPaint::class.java.getMethod("setUnderlineText", Integer.TYPE, java.lang.Float.TYPE)
            // thickness in px
            method.invoke(tp, underlineColor, 5f)
        } catch (e: Exception) {
            // API not available: set underline and don't set color (fallback)
            tp.isUnderlineText = true
        }
    }
}
