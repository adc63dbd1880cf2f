/*
 * Walks a view and all its descendants and calls each attached Releasable, last added first.
 * releaseHolder() reads a view's holder from a tag and stores a new empty one if none is there. So
 * releaseAll() also gives a holder to every view that had none.
 */
package view

import com.veltelio.uniwell.R

import android.view.View
import androidx.core.view.allViews

object ViewReleaser {
    @JvmStatic
    fun releaseAll(parent: View) {
        parent.allViews.forEach { child ->
            releaseHolder(child).let { holder ->
                for (i in holder.callbacks.lastIndex downTo 0) {
                    holder.callbacks[i].onRelease()
                }
            }
        }
    }

    @JvmStatic
    fun releaseHolder(view: View): ReleaseHolder =
            view.getTag(R.id.tag_release_holder) as ReleaseHolder?
                    ?: ReleaseHolder().also {
                        view.setTag(R.id.tag_release_holder, it)
                    }
}
