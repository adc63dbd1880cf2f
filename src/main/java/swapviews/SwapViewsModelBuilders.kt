/*
 * Gives swap-list controllers one-lambda builders for the shimmer, empty and header rows. Each
 * extension creates a model, lets the lambda set it through the builder's chained setters, then
 * adds it to the collector.
 */
package swapviews

import app.base.UiText

import com.airbnb.epoxy.ModelCollector
import ui.swap.search.SwapSelectDishesEmptyEpoxyModel
import ui.swap.search.SwapShimmerModel_

class SwapShimmerModelBuilder(val model: SwapShimmerModel_) {
    fun id(id: CharSequence): SwapShimmerModelBuilder = apply { model.id(id) }
}

class SwapEmptyModelBuilder(val model: SwapSelectDishesEmptyEpoxyModel) {
    fun id(id: CharSequence): SwapEmptyModelBuilder = apply { model.id(id) }
}

/**
 * Each setter assigns one field of SwapHeaderModel_ and returns the builder. The shimmer and empty
 * builders can set only an id.
 */
class SwapHeaderModelBuilder(val model: SwapHeaderModel_) {
    fun id(id: CharSequence): SwapHeaderModelBuilder = apply { model.id(id) }
    fun title(title: UiText): SwapHeaderModelBuilder = apply { model.title = title }
    fun hasSeeAll(hasSeeAll: Boolean): SwapHeaderModelBuilder = apply { model.hasSeeAll = hasSeeAll }
    fun onHeaderClick(onHeaderClick: (() -> Unit)?): SwapHeaderModelBuilder = apply { model.onHeaderClick = onHeaderClick }
}

inline fun ModelCollector.swapShimmerModel(modelInitializer: SwapShimmerModelBuilder.() -> Unit) {
    add(SwapShimmerModelBuilder(SwapShimmerModel_()).apply { modelInitializer() }.model)
}

/**
 * A lambda that never calls hasSeeAll leaves it false, so the link stays hidden.
 */
inline fun ModelCollector.swapHeaderModel(modelInitializer: SwapHeaderModelBuilder.() -> Unit) {
    add(SwapHeaderModelBuilder(SwapHeaderModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.swapEmptyModel(modelInitializer: SwapEmptyModelBuilder.() -> Unit) {
    add(SwapEmptyModelBuilder(SwapSelectDishesEmptyEpoxyModel()).apply { modelInitializer() }.model)
}
