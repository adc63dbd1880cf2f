/*
 * Shows a weight-goal status line. One text view gets the status text, a text colour and an
 * optional compound drawable.
 */
package epoxy.models

import com.veltelio.uniwell.R

import app.base.UiText
import app.ui.binding.LinearTextBinding4
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.ViewBindingHolder
import app.ui2.setCompoundDrawableResources
import app.ui2.setCompoundDrawables
import app.ui2.setUiText

abstract class WeightGoalStatusBaseModel : EpoxyModelWithHolder<WeightGoalStatusBaseModel.WeightGoalStatusHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_weight_goal_status


    /**
     * This id is applied as a compound drawable. A null value removes any drawable a recycled view
     * still has.
     */
    var titleRes: Int? = null

    var textColorRes: Int = 0

    /**
     * Must be assigned before bind. textColorRes must also name a real colour resource by then,
     * because bind resolves it with getColor.
     */
    lateinit var statusText: UiText.Simple

    override fun bind(holder: WeightGoalStatusHolder) {
        with(holder.binding) {
            val preResId = titleRes
            if (preResId != null)
                title.setCompoundDrawableResources(preResId)
            else
                title.setCompoundDrawables(null)
            title.setUiText(statusText)
            title.setTextColor(root.context.getColor(textColorRes))
        }
    }

    class WeightGoalStatusHolder : ViewBindingHolder<LinearTextBinding4>(LinearTextBinding4::bind)
}
