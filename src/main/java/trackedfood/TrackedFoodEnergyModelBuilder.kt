/*
 * Lets Epoxy build code declare the tracked-food energy row in a lambda: the builder writes each
 * value straight into a new TrackedFoodEnergyEpoxyModel_, and trackedFoodEnergy adds the
 * configured model to the collector.
 */
package trackedfood

import app.model5.Amount
import app.amounts.UnitFormatter
import app.tracking.epoxy.TrackedFoodEnergyEpoxyModel_
import com.airbnb.epoxy.ModelCollector

class TrackedFoodEnergyModelBuilder(val model: TrackedFoodEnergyEpoxyModel_) {
    fun id(id: CharSequence): TrackedFoodEnergyModelBuilder = apply { model.id(id) }
    fun calories(calories: Amount): TrackedFoodEnergyModelBuilder = apply { model.calories = calories }
    fun title(title: String): TrackedFoodEnergyModelBuilder = apply { model.title = title }
    fun subtitle(subtitle: String): TrackedFoodEnergyModelBuilder = apply { model.subtitle = subtitle }
    fun detail(detail: String): TrackedFoodEnergyModelBuilder = apply { model.detail = detail }
    fun unitFormatter(unitFormatter: UnitFormatter): TrackedFoodEnergyModelBuilder = apply { model.unitFormatter = unitFormatter }
    /**
     * Both click handlers are nullable and are passed through as given, so a row may have no
     * calorie or info action.
     */
    fun onCaloriesClick(onCaloriesClick: (() -> Unit)?): TrackedFoodEnergyModelBuilder = apply { model.onCaloriesClick = onCaloriesClick }
    fun onInfoClick(onInfoClick: (() -> Unit)?): TrackedFoodEnergyModelBuilder = apply { model.onInfoClick = onInfoClick }
}

/**
 * Properties that the initializer does not set keep the generated model's own defaults.
 */
inline fun ModelCollector.trackedFoodEnergy(modelInitializer: TrackedFoodEnergyModelBuilder.() -> Unit) {
    add(TrackedFoodEnergyModelBuilder(TrackedFoodEnergyEpoxyModel_()).apply { modelInitializer() }.model)
}
