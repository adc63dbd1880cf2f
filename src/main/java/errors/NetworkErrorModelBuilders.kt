/*
 * Gives Epoxy model blocks a networkError DSL: the builder wraps a new NetworkErrorEpoxyModel, the
 * initializer sets its id and click listener, and then the model is added.
 */
package errors

import app.epoxy.models.NetworkErrorEpoxyModel
import com.airbnb.epoxy.ModelCollector

class NetworkErrorModelBuilder(val model: NetworkErrorEpoxyModel) {
    fun id(id: CharSequence): NetworkErrorModelBuilder = apply { model.id(id) }
    fun clickListener(clickListener: (() -> Unit)?): NetworkErrorModelBuilder = apply { model.clickListener = clickListener }
}

inline fun ModelCollector.networkError(modelInitializer: NetworkErrorModelBuilder.() -> Unit) {
    add(NetworkErrorModelBuilder(NetworkErrorEpoxyModel()).apply { modelInitializer() }.model)
}
