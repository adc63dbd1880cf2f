package app.article.epoxy

import android.view.View
import android.widget.ImageView
import app.analytics.events2.Screen
import epoxy.models.CurrentChallengeModel

/**
 * Dispatches by type: 0 expects an ArticleStatusModel, 1 a CurrentChallengeModel, anything else a
 * NotificationsSwitcherSetupFragment, which is not in this program (it throws).
 */
class ClickListener (
    private val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target of the wrong class for its type throws ClassCastException on click.
        when (type) {
            0 -> (target as ArticleStatusModel).onClickAction?.invoke()
            1 -> (target as CurrentChallengeModel).let { it.onImageClick?.invoke(it.courseId, view as ImageView) }
            else -> error("ClickListener kind $type: NotificationsSwitcherSetupFragment is not in this program")
        }
    }
}
