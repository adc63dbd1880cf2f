/*
 * Binds one goals row: name, badge image, a circular and a linear progress view, a goal-count
 * title, and two click targets routed to optional callbacks.
 */
package epoxy.models

import androidx.annotation.LayoutRes
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterGoalsBinding

abstract class GoalsModel : EpoxyModelWithHolder<GoalsModel.GoalsHolder>() {

    lateinit var goalName: String

    lateinit var goalImageUrl: String

    var onBadgeClick: (() -> Unit)? = null

    var onActionClick: (() -> Unit)? = null

    var goalProgress: Float = 0F

    var totalProgress: Int = 0

    var currentGoalNumber: Int = 0

    var totalGoals: Int = 0

    final override fun bind(holder: GoalsHolder) {
        with(holder.binding) {
            subtitleView.text = goalName
            badgeImageView.loadImage(goalImageUrl)
            circleProgress.animateProgress(goalProgress, false)
            // The 100 duration is applied before animateProgress is called on the same bar.
            progressBar.setAnimationDuration(100)
            progressBar.animateProgress(totalProgress, true)
            // Both counts go in as strings, so currentGoalNumber 2 and totalGoals 5 fill the goal
            // format with 2 and 5.
            val text = root.resources.getString(R.string.goal, currentGoalNumber.toString(), totalGoals.toString())
            titleView.text = text
            // An unset callback leaves the listener in place but makes the click do nothing.
            labelView.setOnClickListener { onBadgeClick?.invoke() }
            valueView.setOnClickListener { onActionClick?.invoke() }
        }
    }

    class GoalsHolder : ViewBindingHolder<VAdapterGoalsBinding>(VAdapterGoalsBinding::bind)

    @LayoutRes
    final override fun getDefaultLayout() = R.layout.v_adapter_goals
}
