/*
 * Sends a view click to one of three targets, chosen by the integer type, and casts target to the
 * class that type expects.
 */
package app.article.epoxy

import android.view.View
import android.widget.ImageView
import app.analytics.events2.Screen
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment
import epoxy.models.CurrentChallengeModel

class ClickListener (
    private val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 expects an ArticleStatusModel, 1 a CurrentChallengeModel, any other value the
        // fragment; a mismatched target throws ClassCastException, and type 1 also needs the
        // clicked view to be an ImageView.
        when (type) {
            0 -> (target as ArticleStatusModel).onClickAction?.invoke()
            1 -> (target as CurrentChallengeModel).let { it.onImageClick?.invoke(it.courseId, view as ImageView) }
            else -> (target as NotificationsSwitcherSetupFragment).viewModelProvider.saveChanges(Screen.NotificationsSwitcher)
        }
    }
}
