/*
 * Binds a start-of-plan card: an optional icon, a title and subtitle, and a date button whose tap
 * invokes onClick. Each bind writes every view from the model, so nothing depends on what a
 * recycled view held before.
 */
package app.mealplan.epoxy

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import app.ui2.ResourceUtils
import app.ui2.formatDate
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterStartMealPlanBinding
import java.time.LocalDate

abstract class StartMealPlanEpoxyModel : EpoxyModelWithHolder<StartMealPlanEpoxyModel.StartMealPlanHolder>() {

    @EpoxyAttribute
    @JvmField
    var date: LocalDate? = null

    /**
     * Reading this unassigned in bind throws, so it, like subtitle, must be set before the model
     * is bound.
     */
    @EpoxyAttribute
    lateinit var title: UiText

    @EpoxyAttribute
    lateinit var subtitle: UiText

    @EpoxyAttribute
    @JvmField
    var iconRes: Int? = null

    @EpoxyAttribute
    @JvmField
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_start_meal_plan

    override fun bind(holder: StartMealPlanHolder) {
        val binding = holder.binding
        val context = binding.root.context

        // A null iconRes clears whatever drawable the recycled view last held.
        binding.image.setImageDrawable(iconRes?.let { res -> ResourceUtils.getDrawable(context, res) })
        binding.title.setUiText(title)
        binding.subTitle.setUiText(subtitle)
        // A null date leaves the button text empty.
        binding.selectDateButton.buttonText = date?.formatDate(context) ?: ""
        binding.selectDateButton.setThrottledClickListener {
            onClick?.invoke()
        }
    }

    class StartMealPlanHolder : ViewBindingHolder<VAdapterStartMealPlanBinding>(VAdapterStartMealPlanBinding::bind)
}
