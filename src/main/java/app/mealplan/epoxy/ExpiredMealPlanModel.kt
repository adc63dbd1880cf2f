/*
 * Concrete Epoxy model for the expired-meal-plan row. It adds the validation, equality and holder
 * creation that Epoxy expects of a generated model. The pre- and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so a model edited after being added to a controller is
 * caught, and addTo also registers it with debug validation. equals and hashCode decide whether
 * Epoxy rebinds the row, and they compare each field except the identity of the callback.
 */
package app.mealplan.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class ExpiredMealPlanModel : ExpiredMealPlanBaseModel(), GeneratedModel<ExpiredMealPlanBaseModel.ExpiredMealPlanHolder> {

    override fun handlePostBind(objectToBind: ExpiredMealPlanBaseModel.ExpiredMealPlanHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: ExpiredMealPlanBaseModel.ExpiredMealPlanHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ExpiredMealPlanModel) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        // Only the presence of a callback is compared, so two different lambdas count as equal and
        // swapping one alone does not trigger a rebind.
        if ((onDateSelected == null) != (other.onDateSelected == null)) {
            return false
        }

        if (date != other.date) {
            return false
        }

        if (subTitleText != other.subTitleText) {
            return false
        }

        if (firstDayOutsideMealPlan != other.firstDayOutsideMealPlan) {
            return false
        }

        return true
    }

    /**
     * Mirrors equals: the callback adds 1 or 0, which keeps the hash consistent with an equality
     * that ignores lambda identity.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5
        result = 28629151 * result + if (onDateSelected != null) 1 else 0
        result = 31 * result + date.hashCode()
        result = 31 * result + subTitleText.hashCode()
        result = 31 * result + firstDayOutsideMealPlan.hashCode()
        return result
    }

    /**
     * Overridden to narrow the return type, so chained calls keep ExpiredMealPlanModel.
     */
    override fun id(id: Long): ExpiredMealPlanModel {
        super.id(id)
        return this
    }

    /**
     * onDateSelected is left out of the text.
     */
    override fun toString(): String {
        return "ExpiredMealPlanEpoxyModel_{" +
            "date=" + date +
            ", subTitleText=" + subTitleText +
            ", firstDayOutsideMealPlan=" + firstDayOutsideMealPlan +
            "}" +
            super.toString()
    }

    /**
     * Both visibility callbacks only forward to the base class.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ExpiredMealPlanBaseModel.ExpiredMealPlanHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ExpiredMealPlanBaseModel.ExpiredMealPlanHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    /**
     * Returns a fresh holder on each call; parent is not used.
     */
    override fun createNewHolder(parent: ViewParent): ExpiredMealPlanBaseModel.ExpiredMealPlanHolder {
        return ExpiredMealPlanBaseModel.ExpiredMealPlanHolder()
    }
}
