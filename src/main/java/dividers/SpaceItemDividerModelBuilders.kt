/*
 * Lets Epoxy model-building code add a space divider inside a builder block: the builder forwards
 * id and spaceResId to a new model, and the model is added to the collector once the block has
 * run.
 */
package dividers

import com.airbnb.epoxy.ModelCollector
import epoxy.models.SpaceItemDividerEpoxyModel

class SpaceItemDividerModelBuilder(val model: SpaceItemDividerEpoxyModel) {
    fun id(id: CharSequence): SpaceItemDividerModelBuilder = apply { model.id(id) }
    fun spaceResId(spaceResId: Int): SpaceItemDividerModelBuilder = apply { model.setSpaceResId(spaceResId) }
}

inline fun ModelCollector.spaceItemDivider(modelInitializer: SpaceItemDividerModelBuilder.() -> Unit) {
    add(SpaceItemDividerModelBuilder(SpaceItemDividerEpoxyModel()).apply { modelInitializer() }.model)
}
