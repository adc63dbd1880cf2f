/*
 * Fetches a ViewGroup child by index and traverses it one level deeper; the view must be a
 * ViewGroup or the cast throws.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import com.amplitude.android.sessionreplay.SessionReplay

internal class ChildViewTraverser(private val view: View, private val depth: Int) : (Int) -> MobileNode? {
    override fun invoke(childIndex: Int): MobileNode? {
        val childView = (view as ViewGroup).getChildAt(childIndex)
        return SessionReplay.`logViewHierarchy$traverseViewHierarchy`(childView, depth + 1 )
    }
}
