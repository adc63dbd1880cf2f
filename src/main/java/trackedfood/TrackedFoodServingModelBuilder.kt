/*
 * Builds the serving row of a tracked food for Epoxy: the builder assigns each value straight onto
 * a new TrackedFoodServingEpoxyModel_, and trackedFoodServing adds the configured model to the
 * collector.
 */
package trackedfood

import app.customentry.FoodInfoState.FoodLogAction
import app.tracking.epoxy.TrackedFoodServingEpoxyModel_
import com.airbnb.epoxy.ModelCollector
import db.FoodItem

class TrackedFoodServingModelBuilder(val model: TrackedFoodServingEpoxyModel_) {
    fun id(id: CharSequence): TrackedFoodServingModelBuilder = apply { model.id(id) }
    /**
     * The list is assigned by reference, so changing the underlying list after the build changes
     * what the model holds.
     */
    fun suggestions(suggestions: List<FoodItem>): TrackedFoodServingModelBuilder = apply { model.suggestions = suggestions }
    fun servingSize(servingSize: Float): TrackedFoodServingModelBuilder = apply { model.servingSize = servingSize }
    /**
     * selectedFood and errorMessage accept null, which sets the model's value to null for this
     * row.
     */
    fun selectedFood(selectedFood: FoodItem?): TrackedFoodServingModelBuilder = apply { model.selectedFood = selectedFood }
    fun errorMessage(errorMessage: String?): TrackedFoodServingModelBuilder = apply { model.errorMessage = errorMessage }
    fun logAction(logAction: FoodLogAction): TrackedFoodServingModelBuilder = apply { model.logAction = logAction }
    fun onServingChanged(onServingChanged: ((Float) -> Unit)?): TrackedFoodServingModelBuilder = apply { model.onServingChanged = onServingChanged }
    fun onFoodSelected(onFoodSelected: ((FoodItem) -> Unit)?): TrackedFoodServingModelBuilder = apply { model.onFoodSelected = onFoodSelected }
}

inline fun ModelCollector.trackedFoodServing(modelInitializer: TrackedFoodServingModelBuilder.() -> Unit) {
    add(TrackedFoodServingModelBuilder(TrackedFoodServingEpoxyModel_()).apply { modelInitializer() }.model)
}
