/*
 * Concrete GeneratedModel for IngredientMealModel that adds debug validation, equality, hashing
 * and holder creation. Equality and hashing use meal by value and mealSelection only by whether it
 * is set, so Epoxy's diffing treats a rebuilt model with a new callback instance as unchanged. The
 * pre-bind and post-bind hooks check that the model's state has not changed since it was added to
 * the controller. The visibility and attach callbacks are empty, and unbind clears only the photo.
 */
package app.mealplan.epoxy

import app.mealplan.epoxy.IngredientMealModel.IngredientMealHolder
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class IngredientMealDetailsEpoxyModel_ : IngredientMealModel(), GeneratedModel<IngredientMealModel.IngredientMealHolder> {

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: IngredientMealHolder,
    ) {

    }

    override fun onViewAttachedToWindow(holder: IngredientMealHolder) {

    }

    override fun unbind(holder: IngredientMealHolder) {
        with(holder.binding) {
            photo.clearImage()
        }
    }

    override fun handlePostBind(holder: IngredientMealHolder, position: Int) {
        // Runs after bind and fails if bind changed the hash recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: IngredientMealHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // addWithDebugValidation records the model's hash at this point, and the pre-bind and
        // post-bind checks compare against it.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IngredientMealDetailsEpoxyModel_) return false
        if (!super.equals(other)) return false
        other.apply {
            if (this@IngredientMealDetailsEpoxyModel_.meal != meal) return false
            // Only nullness is compared, which matches hash = false on mealSelection.
            if ((this@IngredientMealDetailsEpoxyModel_.mealSelection == null) != (mealSelection == null)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result += meal?.hashCode() ?: 0
        result = 31 * result + (if (mealSelection != null) 1 else 0)
        return result
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep this model's holder type.
     */
    override fun id(key: Long): EpoxyModel<IngredientMealHolder> {
        super.id(key)
        return this
    }

    override fun toString(): String {
        return "IngredientMealDetailsEpoxyModel_{" +
            "meal=" + meal +
            "}" + super.toString()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: IngredientMealHolder) {

    }

    /**
     * The parent is not used; every call returns a new holder.
     */
    override fun createNewHolder(parent: android.view.ViewParent): IngredientMealHolder {
        return IngredientMealHolder()
    }
}
