package app.mealplan.epoxy

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel

class MealPlanLoadingPeriodModel : MealPlanLoadingPeriodBaseModel(),
    GeneratedModel<MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder> {

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder
    ) =
        Unit

    override fun onViewAttachedToWindow(holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // no op
    }

    override fun unbind(holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // Stops the shimmer started in bind, so a recycled view does not keep animating.
        holder.binding.shimmerFrameLayout.stopShimmer()
    }

    override fun handlePostBind(holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder, position: Int) {
        // The message is raised when the model was changed during the bind call, which breaks the
        // rule that a bound model is not changed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        // The model registers itself with the controller before d is called with that controller.
        controller.addInternal(this)
        addWithDebugValidation(controller)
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

    override fun id(id: Long): EpoxyModel {
        super.id(id)
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder) {
        // no op
    }

    override fun toString(): String {
        return "MealPlanLoadingPeriodEpoxyModel_{}" + super.toString()
    }

    /**
     * Each call returns a fresh holder that binds the period shimmer layout.
     */
    override fun createNewHolder(parent: android.view.ViewParent): EpoxyHolder = MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder()
}
