package app.core

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.iterator
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

/**
 * Registered as a pre-draw listener to collect the hash codes of views pending redraw in each
 * frame.
 */
internal class DirtyViewTracker(
    rootView: View,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Held weakly so the listener does not keep a detached view tree alive.
     */
    val rootViewRef = WeakReference(rootView)
    val dirtyViews = LinkedHashSet<Int>()

    override fun onPreDraw(): Boolean {
        // Cleared first, so the set holds only the latest frame, and is empty once the root is
        // gone.
        dirtyViews.clear()

        val root = rootViewRef.get() ?: return true
        markDirtyViews(root)

        // Always true, so drawing is never cancelled.
        return true
    }

    /**
     * Recursively records the hash codes of views that are marked dirty.
     */
    fun markDirtyViews(view: View) {
        val isInvalidated = view.isDirty
        // isDirty() returns true if the view is marked for redraw
        if (isInvalidated) {
            // Hash codes are used as keys, so two views with the same code count as one entry.
            dirtyViews.add(view.hashCode())
        }

        // Recurse if it's a ViewGroup
        if (view is ViewGroup) {
            for (child in view) {
                markDirtyViews(child)
            }
        }
    }
}
