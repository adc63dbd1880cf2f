package swapviews

import com.airbnb.epoxy.ModelCollector
import ui.swap.search.SwapShimmerModel_

class SwapShimmerModelBuilder(val model: SwapShimmerModel_) {
    fun id(id: CharSequence): SwapShimmerModelBuilder = apply { model.id(id) }
}

inline fun ModelCollector.swapShimmerModel(modelInitializer: SwapShimmerModelBuilder.() -> Unit) {
    add(SwapShimmerModelBuilder(SwapShimmerModel_()).apply { modelInitializer() }.model)
}
