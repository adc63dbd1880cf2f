/*
 * Dispatches one click handler by a numeric id to navigating up from course info, resetting the
 * learn screen's app bar appearance, or running a full-screen error model's click callback; any
 * other id throws IllegalStateException.
 */
package app.di.course

import android.view.View
import app.epoxy.models.LoadingErrorFullScreenModel
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import common.appbar.AppBarWithTabsAppearanceAdjuster

/**
 * Click listener shared by several screens; [id] selects the action performed on [receiver].
 */
class ViewClickListener(val receiver: Any?, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.id) {
            0 -> {
                val fragment = this.receiver as CourseInfoFragment
                fragment.navigateUpOrFinish(fragment)
            }

            1 -> {
                val adjuster: AppBarWithTabsAppearanceAdjuster = (this.receiver as LearnFragment).appBarAppearanceAdjuster
                // Resets the adjuster to zero progress and no elevation; the !! throws
                // NullPointerException when the adjuster has no app bar layout.
                adjuster.applyProgress(0.0f)
                adjuster.appBarLayout!!.elevation = 0.0f
                adjuster.isElevated = false
            }

            // A null click listener makes the click do nothing.
            2 -> {
                (this.receiver as LoadingErrorFullScreenModel).clickListener?.invoke()
            }

            else -> {
                error("Zendesk lambda: the served SDK keeps it (ConversationExtensionHeaderView.b, private)")
            }
        }
    }
}
