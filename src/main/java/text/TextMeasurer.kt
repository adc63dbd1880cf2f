/*
 * Measures the pixel bounds of text from start to end. When metric-affecting spans are present, it
 * splits the range at each span transition, applies the spans to a copy of the paint and measures
 * each run. It then joins the runs side by side. Otherwise it measures with the given paint
 * directly.
 */
package text

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

object TextMeasurer {
    @JvmStatic
    fun measureText(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
        // Searching from start - 1 lets a span that begins exactly at start count as a transition.
        return if (text is Spanned && (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end)) {
            val bounds = Rect()
            val rect = Rect()
            val paint2 = TextPaint()
            var offset = start
            while (offset < end) {
                val nextSpan = text.nextSpanTransition(offset, end, MetricAffectingSpan::class.java)
                val spans = text.getSpans(offset, nextSpan, MetricAffectingSpan::class.java)
                // The paint copy is reset for each run, so one run's spans do not carry into the
                // next.
                paint2.set(paint)
                for (span in spans) {
                    // Spans of zero length are skipped.
                    if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                        span.updateMeasureState(paint2)
                    }
                }
                // From API 29, the CharSequence is measured directly; older versions measure its
                // String form.
                if (Build.VERSION.SDK_INT >= 29) {
                    paint2.getTextBounds(text, offset, nextSpan, rect)
                } else {
                    paint2.getTextBounds(text.toString(), offset, nextSpan, rect)
                }

                // Widths add up, top takes the smallest value and bottom the largest. For runs 30
                // and 20 px wide with tops -12 and -15, the result has right 50 and top -15.
                // Because bounds starts at zero, it always includes the baseline.
                bounds.right += rect.width()
                bounds.top = min(bounds.top, rect.top)
                bounds.bottom = max(bounds.bottom, rect.bottom)
                offset = nextSpan
            }
            bounds
        } else {
            val rect2 = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                paint.getTextBounds(text, start, end, rect2)
            } else {
                paint.getTextBounds(text.toString(), start, end, rect2)
            }
            rect2
        }
    }
}
