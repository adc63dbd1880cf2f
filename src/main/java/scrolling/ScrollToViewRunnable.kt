package scrolling

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scrolls [scrollView] so that the top of [view], one of its descendants, comes into view.
 */
class ScrollToViewRunnable(
    private val view: View,
    private val scrollView: NestedScrollView,
) : Runnable {
    override fun run() {
        val rect = Rect()
        view.getDrawingRect(rect)
        scrollView.offsetDescendantRectToMyCoords(view, rect)
        scrollView.smoothScrollTo(0, rect.top)
    }
}
