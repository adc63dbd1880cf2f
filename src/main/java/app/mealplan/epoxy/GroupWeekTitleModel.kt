/*
 * Renders a week header row as a single text: the week number passed as a string through a format
 * resource, then a colon and the subtitle resolved against the view's context. For example,
 * weekNumber 3 with subtitle text X gives the formatted string for "3" followed by ": X".
 */
package app.mealplan.epoxy

import app.R
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterMealPlanGroupWeekTitleBinding
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class GroupWeekTitleModel :
    EpoxyModelWithHolder<GroupWeekTitleModel.GroupWeekTitleHolder>() {
    @JvmField
    var weekNumber = 0
    @JvmField
    var subtitle = UiText.Simple()

    override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_group_week_title

    override fun bind(holder: GroupWeekTitleHolder) {
        with(holder.binding) {
            text.text = "${root.context.getString(R.string.formatter_week_page_small_number, "$weekNumber")}: ${
                subtitle.asString(root.context)
            }"
        }
    }

    class GroupWeekTitleHolder : ViewBindingHolder<VAdapterMealPlanGroupWeekTitleBinding>(
        VAdapterMealPlanGroupWeekTitleBinding::bind
    )
}
