package app.mealplan.epoxy

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel

class MealPlanLoadingModel : MealPlanLoadingBaseModel(), GeneratedModel<MealPlanLoadingBaseModel.MealPlanLoadingHolder> {

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder
    ) =
        Unit

    override fun onViewAttachedToWindow(holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        // no op
    }

    /**
     * The shimmer is stopped on unbind to balance the start in bind, so it does not keep running
     * after the view is recycled.
     */
    override fun unbind(holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        holder.binding.shimmerFrameLayout.stopShimmer()
    }

    override fun handlePostBind(holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder, position: Int) {
        // The message is raised when the model was changed during the bind call, which breaks the
        // rule that a bound model is not changed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder, position: Int) {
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
    override fun id(id: Long): EpoxyModel {
        super.id(id)
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: MealPlanLoadingBaseModel.MealPlanLoadingHolder) {
        // no op
    }

    override fun toString(): String {
        return "MealPlanLoadingEpoxyModel_{}" + super.toString()
    }

    override fun createNewHolder(parent: android.view.ViewParent): EpoxyHolder = MealPlanLoadingBaseModel.MealPlanLoadingHolder()
}
