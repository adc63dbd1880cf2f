/*
 * Shows a meal-plan-expired row. bind formats firstDayOutsideMealPlan into the expired message,
 * sets the subtitle from a UiText and gives the button a ClickListener of kind 0. That listener
 * reads date and onDateSelected from this model when the click happens, so the button reports
 * whatever date the model holds at that moment. The views come from ExpiredMealPlanBinder.bind,
 * which requires four children before it builds the binding.
 */
package app.mealplan.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.ExpiredMealPlanBinding
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

abstract class ExpiredMealPlanBaseModel : EpoxyModelWithHolder<ExpiredMealPlanBaseModel.ExpiredMealPlanHolder>() {

    /**
     * Defaults to LocalDate.MIN; this is the value handed to onDateSelected when the button is
     * clicked.
     */
    var date: LocalDate = LocalDate.MIN
    /**
     * When null, the button stays clickable, but ClickListener's safe call makes the click do
     * nothing.
     */
    var onDateSelected: ((LocalDate) -> Unit)? = null
    var subTitleText: UiText = UiText.Resource(0)
    var firstDayOutsideMealPlan: LocalDate = LocalDate.MIN

    override fun bind(holder: ExpiredMealPlanHolder) {
        with(holder.binding) {
            val context = root.context
            // The "MMM dd" pattern uses the default locale and gives a month abbreviation followed
            // by a zero-padded two-digit day.
            val text = context.getString(R.string.meal_plan_expired, firstDayOutsideMealPlan.format(
                DateTimeFormatter.ofPattern("MMM dd")))
            dateText.text = text
            subTitle.setUiText(subTitleText)
            // The model itself is passed, not a copy of its date, so the click reads the fields as
            // they are when it fires.
            button.setOnClickListener(ClickListener(this@ExpiredMealPlanBaseModel, 0))
        }
    }

    class ExpiredMealPlanHolder : ViewBindingHolder <ExpiredMealPlanBinding> (ExpiredMealPlanBinder::bind)

    object ExpiredMealPlanBinder {

        // The image is required by the layout but not kept in the binding.
        @Suppress("SameParameterValue")
        fun bind(rootView: View): ExpiredMealPlanBinding {
            // id is updated before each lookup, so the thrown message names the first required
            // view that is absent.
            var id = R.id.secondImage
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                id = R.id.sub_title
                val subTitle = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (subTitle != null) {
                    id = R.id.title
                    val dateText = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (dateText != null) {
                        id = R.id.button
                        val button = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (button != null) {
                            // The title view is stored as dateText because bind writes the
                            // formatted expired message into it.
                            return ExpiredMealPlanBinding(
                                view = rootView as ConstraintLayout,
                                button = button,
                                dateText = dateText,
                                subTitle = subTitle
                            )
                        }
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.v_adapter_expired_meal_plan
}
