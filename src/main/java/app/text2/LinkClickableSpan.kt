/*
 * A clickable text span that forwards clicks to the given action; its empty updateDrawState skips
 * the default link colour and underline.
 */
package app.text2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(private val onClickAction: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClickAction(widget)
    override fun updateDrawState(ds: TextPaint) = Unit
}
