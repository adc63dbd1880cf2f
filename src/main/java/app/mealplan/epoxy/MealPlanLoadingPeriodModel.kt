package app.mealplan.epoxy

import com.airbnb.epoxy.F_2
import com.airbnb.epoxy.t_2
import com.airbnb.epoxy.w_2
import com.airbnb.epoxy.y_2

class MealPlanLoadingPeriodModel : MealPlanLoadingPeriodBaseModel(),
    F_2<MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder> {

    override fun t(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder
    ) =
        Unit

    override fun B(holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // no op
    }

    override fun v(holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // Stops the shimmer started in bind, so a recycled view does not keep animating.
        holder.binding.shimmerFrameLayout.stopShimmer()
    }

    override fun a(position: Int, holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // The message is raised when the model was changed during the bind call, which breaks the
        // rule that a bound model is not changed.
        w(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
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
        if (other !is MealPlanLoadingPeriodModel) {
            return false
        }
        // There are no fields of its own, so two instances are equal whenever the base comparison
        // says they are.
        if (!super.equals(other)) {
            return false
        }
        other as MealPlanLoadingPeriodModel
        return true
    }

    override fun hashCode(): Int {
        // The multiplier 923521 is 31 to the fourth power, used on the base hash alone.
        return super.hashCode() * 923521
    }

    override fun m(id: Long): y_2 {
        super.m(id)
        return this
    }

    override fun u(visibilityState: Int, holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // no op
    }

    override fun toString(): String {
        return "MealPlanLoadingPeriodEpoxyModel_{}" + super.toString()
    }

    /**
     * Each call returns a fresh holder that binds the period shimmer layout.
     */
    override fun y(): w_2 = MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder()
}
