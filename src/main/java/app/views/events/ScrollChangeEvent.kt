/*
 * Immutable snapshot of one scroll change: the view and its new and old offsets.
 */
package app.views.events

import android.view.View

data class ScrollChangeEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int
)
