/*
 * Adds the single-serving tracked-food row to an Epoxy collector; the builder lets the caller set
 * only its id.
 */
package trackedfood

import app.tracking.epoxy.TrackedFoodSingleServingEpoxyModel_
import com.airbnb.epoxy.ModelCollector

class TrackedFoodSingleServingModelBuilder(val model: TrackedFoodSingleServingEpoxyModel_) {
    fun id(id: CharSequence): TrackedFoodSingleServingModelBuilder = apply { model.id(id) }
}

/**
 * Each call adds one new model to the collector.
 */
inline fun ModelCollector.trackedFoodSingleServing(modelInitializer: TrackedFoodSingleServingModelBuilder.() -> Unit) {
    add(TrackedFoodSingleServingModelBuilder(TrackedFoodSingleServingEpoxyModel_()).apply { modelInitializer() }.model)
}
