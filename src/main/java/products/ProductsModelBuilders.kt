/*
 * Wraps the generated ProductAmountEpoxyModel_ in a chainable builder, so an Epoxy model collector
 * can declare a meal product row with a lambda.
 */
package products

import app.mealplan.epoxy.ProductAmountEpoxyModel_
import com.airbnb.epoxy.ModelCollector

/**
 * Each setter writes to the wrapped model and returns this builder; useOwnPadding is assigned as a
 * property rather than through a setter call.
 */
class ProductAmountModelBuilder(val model: ProductAmountEpoxyModel_) {
    fun id(id: CharSequence): ProductAmountModelBuilder = apply { model.id(id) }
    fun title(title: String): ProductAmountModelBuilder = apply { model.title(title) }
    fun brandName(brandName: String): ProductAmountModelBuilder = apply { model.brandName(brandName) }
    fun amount(amount: String): ProductAmountModelBuilder = apply { model.amount(amount) }
    fun imageUrl(imageUrl: String?): ProductAmountModelBuilder = apply { model.imageUrl(imageUrl) }
    fun useOwnPadding(useOwnPadding: Boolean): ProductAmountModelBuilder = apply { model.useOwnPadding = useOwnPadding }
    fun showInfoIcon(showInfoIcon: Boolean): ProductAmountModelBuilder = apply { model.showInfoIcon(showInfoIcon) }
    fun showUnderline(showUnderline: Boolean): ProductAmountModelBuilder = apply { model.showUnderline(showUnderline) }
    fun secondaryClickAction(secondaryClickAction: (() -> Unit)?): ProductAmountModelBuilder =
        apply { model.secondaryClickAction(secondaryClickAction) }
}

/**
 * Creates a fresh model on each call, runs the initializer on its builder, then adds that model to
 * the collector.
 */
inline fun ModelCollector.mealProductAmount(modelInitializer: ProductAmountModelBuilder.() -> Unit) {
    add(ProductAmountModelBuilder(ProductAmountEpoxyModel_()).apply { modelInitializer() }.model)
}
