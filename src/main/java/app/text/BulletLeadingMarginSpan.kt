/*
 * Reserves a leading margin and draws one filled bullet circle in it for each span, in
 * bulletColor. The paint's color and style are saved before drawing and restored afterwards, so
 * text drawn later with the same paint keeps its own look.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletLeadingMarginSpan(
    private val indent: Int,
    private val bulletColor: Int,
    private val bulletRadius: Int,
) : LeadingMarginSpan {

    /**
     * The width is the same on every line: an indent of 10 and a radius of 4 reserve 18 px.
     */
    override fun getLeadingMargin(first: Boolean): Int =
        indent + bulletRadius * 2

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        val spanned = text as Spanned

        // Draws only on the line where the span begins, so a paragraph that wraps gets a single
        // bullet.
        if (spanned.getSpanStart(this) != start) return

        val oldStyle = p.style
        val oldColor = p.color

        p.color = bulletColor
        p.style = Paint.Style.FILL

        // Bullet horizontal position
        val cx = x + dir * bulletRadius

        // With a baseline of 40 and a radius of 4, the center sits at 32. Without a layout, it
        // uses the vertical middle of the line.
        val cy = if (layout != null) {
            val line = layout.getLineForOffset(start)
            val baselineY = layout.getLineBaseline(line)
            // Place bullet two radii above the baseline
            baselineY - (2f * bulletRadius)
        } else {
            // Fallback (when Layout == null)
            (top + bottom) / 2f
        }

        c.drawCircle(
            cx.toFloat(),
            cy,
            bulletRadius.toFloat(),
            p
        )

        p.color = oldColor
        p.style = oldStyle
    }
}
