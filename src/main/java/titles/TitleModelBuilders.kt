/*
 * Gives Epoxy build code two helpers, bigTitle and step. Each creates a fresh generated model and
 * lets the caller configure it through a builder that forwards every setter to the model, then
 * adds the result to the collector.
 */
package titles

import app.epoxy.models.BigTitleEpoxyModel_
import app.epoxy.models.StepModel
import com.airbnb.epoxy.ModelCollector

class BigTitleModelBuilder(val model: BigTitleEpoxyModel_) {
    fun id(id: CharSequence): BigTitleModelBuilder = apply { model.id(id) }
    fun title(title: String): BigTitleModelBuilder = apply { model.title(title) }
    fun useOwnPadding(useOwnPadding: Boolean): BigTitleModelBuilder = apply { model.useOwnPadding(useOwnPadding) }
}

class StepModelBuilder(val model: StepModel) {
    fun id(id: CharSequence): StepModelBuilder = apply { model.id(id) }
    fun text(text: String): StepModelBuilder = apply { model.text(text) }
    fun stepNumber(stepNumber: Int): StepModelBuilder = apply { model.stepNumber(stepNumber) }
    fun showUnderline(showUnderline: Boolean): StepModelBuilder = apply { model.showUnderline(showUnderline) }
    fun useOwnPadding(useOwnPadding: Boolean): StepModelBuilder = apply { model.useOwnPadding(useOwnPadding) }
}

inline fun ModelCollector.bigTitle(modelInitializer: BigTitleModelBuilder.() -> Unit) {
    add(BigTitleModelBuilder(BigTitleEpoxyModel_()).apply { modelInitializer() }.model)
}

/**
 * Each call creates a new StepModel, and Epoxy tells models apart by id, so each step added to the
 * same list needs its own id.
 */
inline fun ModelCollector.step(modelInitializer: StepModelBuilder.() -> Unit) {
    add(StepModelBuilder(StepModel()).apply { modelInitializer() }.model)
}
