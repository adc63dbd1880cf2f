/*
 * Provides a small Kotlin builder DSL over several Epoxy models. Each ModelCollector extension
 * creates a fresh model and wraps it in its builder. It then runs the caller's initializer on that
 * builder and adds the wrapped model to the collector, once, only after the initializer returns.
 * Builder setters write straight into the wrapped model and return the builder through apply, so
 * calls can be chained inside the initializer block.
 */
package components

import app.epoxy.models.AdditionalTitleModel2
import app.epoxy.models.DividerModel_
import app.epoxy.models.RadioGroupEpoxyModel
import app.epoxy.models.RadioGroupModel
import app.epoxy.models.SimpleTextModel
import app.epoxy.models.TitleEpoxyModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Exposes the wrapped model as a public val, which the extension functions use to hand the
 * configured model to the collector.
 */
class AdditionalTitleModelBuilder(val model: AdditionalTitleModel2) {
    fun id(id: CharSequence): AdditionalTitleModelBuilder = apply { model.id(id) }
    fun text(text: String): AdditionalTitleModelBuilder = apply { model.text = text }
    fun paddingBottom(paddingBottom: Int): AdditionalTitleModelBuilder = apply { model.paddingBottom = paddingBottom }
    /**
     * Passing null goes straight to the model's spanSizeOverride, so the model uses no custom span
     * size.
     */
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): AdditionalTitleModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

class TitleModelBuilder(val model: TitleEpoxyModel_) {
    fun id(id: CharSequence): TitleModelBuilder = apply { model.id(id) }
    fun title(title: String): TitleModelBuilder = apply { model.title(title) }
    fun paddingTop(paddingTop: Int): TitleModelBuilder = apply { model.paddingTop = paddingTop }
    /**
     * Sets a plain flag on the model; how it affects layout is decided by the model itself.
     */
    fun useOwnPadding(useOwnPadding: Boolean): TitleModelBuilder = apply { model.useOwnPadding = useOwnPadding }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): TitleModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

class SimpleTextModelBuilder(val model: SimpleTextModel) {
    fun id(id: CharSequence): SimpleTextModelBuilder = apply { model.id(id) }
    fun text(text: String): SimpleTextModelBuilder = apply { model.text = text }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): SimpleTextModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

class RadioGroupEpoxyModelBuilder(val model: RadioGroupEpoxyModel) {
    fun id(id: CharSequence): RadioGroupEpoxyModelBuilder = apply { model.id(id) }
    /**
     * Replaces the model's whole item list; the items are not appended.
     */
    fun items(items: List<RadioGroupModel.RadioButtonItem>): RadioGroupEpoxyModelBuilder = apply { model.items = items }
    /**
     * The listener receives a String from the model when a button is checked. Null leaves the
     * model with no listener.
     */
    fun checkedListener(checkedListener: ((String) -> Unit)?): RadioGroupEpoxyModelBuilder =
        apply { model.checkedListener = checkedListener }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): RadioGroupEpoxyModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

class DividerModelBuilder(val model: DividerModel_) {
    fun id(id: CharSequence): DividerModelBuilder = apply { model.id(id) }
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): DividerModelBuilder =
        apply { model.spanSizeOverride(callback) }
}

/**
 * The initializer must set everything, including the id, because the model is added right after it
 * runs.
 */
inline fun ModelCollector.additionalTitle(modelInitializer: AdditionalTitleModelBuilder.() -> Unit) {
    add(AdditionalTitleModelBuilder(AdditionalTitleModel2()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.title(modelInitializer: TitleModelBuilder.() -> Unit) {
    add(TitleModelBuilder(TitleEpoxyModel_()).apply { modelInitializer() }.model)
}

/**
 * Builds the same TitleEpoxyModel_ through the same builder as title, so the two functions differ
 * only in name.
 */
inline fun ModelCollector.groupTitle(modelInitializer: TitleModelBuilder.() -> Unit) {
    add(TitleModelBuilder(TitleEpoxyModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.simpleText(modelInitializer: SimpleTextModelBuilder.() -> Unit) {
    add(SimpleTextModelBuilder(SimpleTextModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.radioGroupEpoxyModel(modelInitializer: RadioGroupEpoxyModelBuilder.() -> Unit) {
    // The same pattern as the other extensions: a fresh model each call, so no state is shared
    // between added items.
    add(RadioGroupEpoxyModelBuilder(RadioGroupEpoxyModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.dividerModel(modelInitializer: DividerModelBuilder.() -> Unit) {
    add(DividerModelBuilder(DividerModel_()).apply { modelInitializer() }.model)
}
