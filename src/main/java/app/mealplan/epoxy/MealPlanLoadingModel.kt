package app.mealplan.epoxy

import com.airbnb.epoxy.F_2
import com.airbnb.epoxy.t_2
import com.airbnb.epoxy.w_2
import com.airbnb.epoxy.y_2

class MealPlanLoadingModel : MealPlanLoadingBaseModel(), F_2<MealPlanLoadingBaseModel.MealPlanLoadingHolder> {

    override fun t(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder
    ) =
        Unit

    override fun B(holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        // no op
    }

    /**
     * The shimmer is stopped on unbind to balance the start in bind, so it does not keep running
     * after the view is recycled.
     */
    override fun v(holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        holder.binding.shimmerFrameLayout.stopShimmer()
    }

    override fun a(position: Int, holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        // The message is raised when the model was changed during the bind call, which breaks the
        // rule that a bound model is not changed.
        w(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        w(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: t_2) {
        // The model registers itself with the controller before d is called with that controller.
        controller.addInternal(this)
        d(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MealPlanLoadingModel) {
            return false
        }
        // This model has no fields of its own, so equality rests entirely on the base comparison
        // plus the type check.
        if (!super.equals(other)) {
            return false
        }
        other as MealPlanLoadingModel
        return true
    }

    override fun hashCode(): Int {
        // The multiplier is 31 to the fourth power (923521), applied to the base hash since no
        // fields of its own are added.
        return super.hashCode() * 923521
    }

    /**
     * Returning this keeps chained calls typed to this model after the id is set.
     */
    override fun m(id: Long): y_2 {
        super.m(id)
        return this
    }

    override fun u(visibilityState: Int, holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        // no op
    }

    override fun toString(): String {
        return "MealPlanLoadingEpoxyModel_{}" + super.toString()
    }

    override fun y(): w_2 = MealPlanLoadingBaseModel.MealPlanLoadingHolder()
}
