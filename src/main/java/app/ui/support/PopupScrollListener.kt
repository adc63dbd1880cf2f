/*
 * Keeps a popup's arrow on the side facing its anchor as the view tree scrolls, hiding the
 * opposite arrow.
 */
package app.ui.support

import app.crashshield.CrashGuard
import android.view.View
import android.view.ViewTreeObserver

class PopupScrollListener(
    @JvmField val owner: PopupHolder
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Once CrashGuard tracks the class, later scrolls are ignored; failures below are reported
        // to it rather than thrown.
        if (CrashGuard.isTracked(PopupHolder::class.java)) {
            return
        }
        try {
            val holder = owner
            val anchorView = holder.anchorRef.get()
            val popupWindow = holder.popupWindow
            // Nothing changes while the anchor is gone, no popup exists, or the popup is hidden.
            if (anchorView == null || popupWindow == null || !popupWindow.isShowing()) {
                return
            }
            val aboveAnchor = popupWindow.isAboveAnchor()
            val views = holder.views
            if (aboveAnchor) {
                views?.let {
                    // Above the anchor the bottom arrow shows; INVISIBLE keeps the hidden arrow's
                    // layout space.
                    it.topArrow.visibility = View.INVISIBLE
                    it.bottomArrow.visibility = View.VISIBLE
                }
            } else {
                views?.let {
                    it.topArrow.visibility = View.VISIBLE
                    it.bottomArrow.visibility = View.INVISIBLE
                }
            }
        } catch (t: Throwable) {
            CrashGuard.trackCrash(PopupHolder::class.java, t)
        }
    }
}
