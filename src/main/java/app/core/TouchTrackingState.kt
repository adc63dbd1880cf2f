/*
 * Holds touch tracking state: the move buffer and downTime that the interceptor fills and resets,
 * plus the tracked views and the listeners registered on each. Only isTracking is volatile; the
 * collections are plain ones.
 */
package app.core

import android.graphics.Point
import android.view.View
import curtains.touchEventInterceptors

class TouchTrackingState {
    @Volatile
    var isTracking: Boolean = false
    var lastPoint: Point? = null
    var downTime: Long? = null
    val trackedViews: ArrayList<View> = arrayListOf()
    var touchMoves: ArrayList<TouchPoint> = arrayListOf()
    val listenersByView: HashMap<View, ListenerHolder> = hashMapOf()
    var touchData: ViewNode? = null

    /**
     * Removes the view from tracking and unregisters its pre-draw, global-layout and touch
     * listeners; a view without a listener holder is only dropped from the list.
     */
    fun detachView(view: View) {
        trackedViews.remove(view)
        listenersByView[view]?.let { holder ->
            view.viewTreeObserver.removeOnPreDrawListener(holder.drawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(holder.layoutListener)
            holder.window.touchEventInterceptors.remove(holder.touchListener)
            listenersByView.remove(view)
        }
    }
}
