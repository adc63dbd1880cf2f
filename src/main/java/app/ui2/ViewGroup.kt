/*
 * Inflation helpers; setChildCount grows or shrinks the children to a target count.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kotlin.math.abs

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun ViewGroup.setChildCount(@LayoutRes layoutRes: Int, childCount: Int) {
    // Example: wanting 5 children with 3 present gives 2 inflations; wanting 1 gives -2, which
    // removes the last two children.
    val childCountDiff = childCount - this.childCount
    when {
        childCountDiff > 0 -> {
            for (i in 0 until childCountDiff) inflateView(layoutRes, true)
        }
        childCountDiff < 0 -> {
            for (i in abs(childCountDiff) - 1 downTo 0) removeViewAt(this.childCount - 1)
        }
    }
}
