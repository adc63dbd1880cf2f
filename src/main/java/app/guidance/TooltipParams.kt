package app.guidance

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.StyleRes

/**
 * What a guidance tooltip is drawn with: its guidance, the text styles of its description, title
 * and close button, its visibility, and a snapshot of the anchor view with the anchor's position in
 * the window. Callers fill it with apply {}.
 */
class TooltipParams {
    var guidance: Guidance? = null
    @StyleRes var descriptionStyle: Int = 0
    @StyleRes var titleStyle: Int = 0
    @StyleRes var closeStyle: Int = 0
    var visibility: Int = View.VISIBLE
    var bitmap: Bitmap? = null
    var location: IntArray = IntArray(2)
}
