/*
 * Wraps a MediumTitleEpoxyModel in a small builder, so Epoxy build code can declare the row inline
 * and add it to a ModelCollector.
 */
package titles

import app.epoxy.models.MediumTitleEpoxyModel
import com.airbnb.epoxy.ModelCollector

class MediumTitleModelBuilder(val model: MediumTitleEpoxyModel) {
    fun id(id: CharSequence): MediumTitleModelBuilder = apply { model.id(id) }
    fun text(text: CharSequence): MediumTitleModelBuilder = apply { model.text = text }
    fun clickListener(clickListener: (() -> Unit)?): MediumTitleModelBuilder = apply { model.clickListener = clickListener }
}

/**
 * The initializer runs fully before add, so every setting is already on the model when it is
 * collected.
 */
inline fun ModelCollector.mediumTitle(modelInitializer: MediumTitleModelBuilder.() -> Unit) {
    add(MediumTitleModelBuilder(MediumTitleEpoxyModel()).apply { modelInitializer() }.model)
}
