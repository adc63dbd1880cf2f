/*
 * Lets an Epoxy model-building block add the two full-screen error models through a Kotlin DSL.
 * Each builder wraps a fresh model and writes its id and click listener straight into it. Each
 * ModelCollector extension runs the caller's initializer on the builder, then adds the wrapped
 * model.
 */
package errormodels

import app.epoxy.models.ErrorConnectionFullScreenEpoxyModel
import app.epoxy.models.ErrorLoadingFullScreenEpoxyModel
import com.airbnb.epoxy.ModelCollector

class ErrorConnectionFullScreenModelBuilder(val model: ErrorConnectionFullScreenEpoxyModel) {
    fun id(id: CharSequence): ErrorConnectionFullScreenModelBuilder = apply { model.id(id) }
    fun clickListener(clickListener: (() -> Unit)?): ErrorConnectionFullScreenModelBuilder = apply { model.clickListener = clickListener }
}

class ErrorLoadingFullScreenModelBuilder(val model: ErrorLoadingFullScreenEpoxyModel) {
    fun id(id: CharSequence): ErrorLoadingFullScreenModelBuilder = apply { model.id(id) }
    fun clickListener(clickListener: (() -> Unit)?): ErrorLoadingFullScreenModelBuilder = apply { model.clickListener = clickListener }
}

/**
 * The initializer runs before add, so every setting is already on the model when the collector
 * receives it.
 */
inline fun ModelCollector.errorConnectionFullScreen(modelInitializer: ErrorConnectionFullScreenModelBuilder.() -> Unit) {
    add(ErrorConnectionFullScreenModelBuilder(ErrorConnectionFullScreenEpoxyModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.errorLoadingFullScreen(modelInitializer: ErrorLoadingFullScreenModelBuilder.() -> Unit) {
    add(ErrorLoadingFullScreenModelBuilder(ErrorLoadingFullScreenEpoxyModel()).apply { modelInitializer() }.model)
}
