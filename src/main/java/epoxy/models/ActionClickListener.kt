/*
 * Dispatches a click by index: 0 calls an AchievementsCardModel's onClick if it is set, and any
 * other index hands the receiver and view to LoadMoreView.a.
 */
package epoxy.models

import android.view.View
import zendesk.ui.android.common.loadmore.LoadMoreView

class ActionClickListener(
  private val receiver: Any,
  private val index: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (index) {
      // The cast throws if index 0 is paired with a receiver of another type.
      0 -> (receiver as AchievementsCardModel).onClick?.invoke()
      else -> LoadMoreView.a(receiver as LoadMoreView, v)
    }
  }
}
