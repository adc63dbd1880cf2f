/*
 * Lets a ModelCollector build a search result card in one lambda: swapSearchItem creates the
 * model, the builder's chained setters write the lambda's values into it, and the model is added
 * once the lambda returns.
 */
package searchmodels

import app.database.dao.ReadWriteLambda
import com.airbnb.epoxy.ModelCollector
import ui.swap.search.SwapSearchResultItemEpoxyModel_

class SwapSearchItemModelBuilder(val model: SwapSearchResultItemEpoxyModel_) {
    fun id(id: CharSequence): SwapSearchItemModelBuilder = apply { model.id(id) }
    fun name(name: String): SwapSearchItemModelBuilder = apply { model.title = name }
    fun imageUrl(imageUrl: String): SwapSearchItemModelBuilder = apply { model.imageUrl = imageUrl }
    /**
     * details is an Int stored as cookingTime, and firstTag and secondTag fill the two meal
     * labels.
     */
    fun details(details: Int): SwapSearchItemModelBuilder = apply { model.cookingTime = details }
    fun firstTag(firstTag: String): SwapSearchItemModelBuilder = apply { model.firstMealLabel = firstTag }
    fun secondTag(secondTag: String): SwapSearchItemModelBuilder = apply { model.secondMealLabel = secondTag }
    fun clickListener(clickListener: ReadWriteLambda?): SwapSearchItemModelBuilder = apply { model.actionListener = clickListener }
}

inline fun ModelCollector.swapSearchItem(modelInitializer: SwapSearchItemModelBuilder.() -> Unit) {
    add(SwapSearchItemModelBuilder(SwapSearchResultItemEpoxyModel_()).apply { modelInitializer() }.model)
}
