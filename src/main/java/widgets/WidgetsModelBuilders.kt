/*
 * Each builder wraps one Epoxy model and sets its fields through chained calls that return the
 * builder itself by way of apply. The two ModelCollector extensions make a new model, run the
 * caller's initializer on its builder, and only then add the model to the collector. Every setting
 * made inside the initializer is therefore already on the model when it is added, and a field the
 * initializer leaves alone keeps the model's own default. The model property stays reachable, so
 * the initializer can also touch the model directly.
 */
package widgets

import app.model3.IconRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import epoxy.models.CheckboxEpoxyModel
import epoxy.models.SpaceItemDividerEpoxyModel

class CheckboxEpoxyModelBuilder(val model: CheckboxEpoxyModel) {
    /**
     * The id goes through Epoxy's own id method instead of a field, as spanSizeOverride does
     * below.
     */
    fun id(id: CharSequence): CheckboxEpoxyModelBuilder = apply { model.id(id) }
    fun label(label: String): CheckboxEpoxyModelBuilder = apply { model.label = label }
    fun itemId(itemId: String): CheckboxEpoxyModelBuilder = apply { model.itemId = itemId }
    fun checked(checked: Boolean): CheckboxEpoxyModelBuilder = apply { model.checked = checked }
    fun iconSource(iconSource: IconRes?): CheckboxEpoxyModelBuilder = apply { model.iconSource = iconSource }
    fun onCheckedChange(onCheckedChange: ((String, Boolean) -> Unit)?): CheckboxEpoxyModelBuilder =
        apply { model.onCheckedChange = onCheckedChange }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CheckboxEpoxyModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

class SpaceItemDividerEpoxyModelBuilder(val model: SpaceItemDividerEpoxyModel) {
    fun id(id: CharSequence): SpaceItemDividerEpoxyModelBuilder = apply { model.id(id) }
    fun spaceResId(spaceResId: Int): SpaceItemDividerEpoxyModelBuilder = apply { model.setSpaceResId(spaceResId) }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): SpaceItemDividerEpoxyModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

inline fun ModelCollector.checkboxEpoxyModel(modelInitializer: CheckboxEpoxyModelBuilder.() -> Unit) {
    // The model is collected exactly once, after the initializer returns, whatever the initializer
    // set.
    add(CheckboxEpoxyModelBuilder(CheckboxEpoxyModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.spaceItemDividerEpoxyModel(modelInitializer: SpaceItemDividerEpoxyModelBuilder.() -> Unit) {
    add(SpaceItemDividerEpoxyModelBuilder(SpaceItemDividerEpoxyModel()).apply { modelInitializer() }.model)
}
