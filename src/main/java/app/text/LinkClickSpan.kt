/*
 * Clickable span that hands its url to the formatter's onLinkClick, doing nothing when that
 * callback is null. It draws without the default underline.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class LinkClickSpan(
    private val parent: ChunkFormatter,
    private val url: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        parent.onLinkClick?.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
