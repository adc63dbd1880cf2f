/*
 * Wraps each search-screen Epoxy model in a small builder whose setters write straight into the
 * model and return the builder, so calls chain. Each ModelCollector extension creates a fresh
 * model, runs the caller's lambda on its builder, then adds the model. The add comes after the
 * lambda, so every field set there is in place before the collector sees the model. The builders
 * keep no state beyond the wrapped model.
 */
package searchmodels

import app.base.UiText
import com.airbnb.epoxy.ModelCollector
import ui.swap.search.EmptyFilterModel
import ui.swap.search.EmptySearchModel
import ui.swap.search.SearchTitleModel
import ui.swap.search.SectionTitleModel
import ui.swap.search.SwapSearchRequestItemEpoxyModel_

class EmptyFilterModelBuilder(val model: EmptyFilterModel) {
    fun id(id: CharSequence): EmptyFilterModelBuilder = apply { model.id(id) }
}

class EmptySearchModelBuilder(val model: EmptySearchModel) {
    fun id(id: CharSequence): EmptySearchModelBuilder = apply { model.id(id) }
}

class SearchTitleModelBuilder(val model: SearchTitleModel) {
    fun id(id: CharSequence): SearchTitleModelBuilder = apply { model.id(id) }
    /**
     * title goes into the model's titleStyle, iconRes into topPaddingRes and showDivider into
     * hasHorizontalPadding, so each setter has the effect of the model field it writes, whatever
     * its own name suggests.
     */
    fun title(title: UiText): SearchTitleModelBuilder = apply { model.titleStyle = title }
    fun iconRes(iconRes: Int): SearchTitleModelBuilder = apply { model.topPaddingRes = iconRes }
    fun showDivider(showDivider: Boolean): SearchTitleModelBuilder = apply { model.hasHorizontalPadding = showDivider }
}

class SearchSectionTitleModelBuilder(val model: SectionTitleModel) {
    fun id(id: CharSequence): SearchSectionTitleModelBuilder = apply { model.id(id) }
    fun title(title: UiText): SearchSectionTitleModelBuilder = apply { model.title = title }
}

class SearchRequestItemModelBuilder(val model: SwapSearchRequestItemEpoxyModel_) {
    fun id(id: CharSequence): SearchRequestItemModelBuilder = apply { model.id(id) }
    fun text(text: String): SearchRequestItemModelBuilder = apply { model.title = text }
    fun isRecent(isRecent: Boolean): SearchRequestItemModelBuilder = apply { model.showHistoryIcon = isRecent }
    fun clickListener(clickListener: ((String) -> Unit)?): SearchRequestItemModelBuilder = apply { model.itemClickListener = clickListener }
}

/**
 * If modelInitializer sets nothing, the model is still added, with its defaults and no id set
 * through this builder.
 */
inline fun ModelCollector.emptyFilterModel(modelInitializer: EmptyFilterModelBuilder.() -> Unit) {
    add(EmptyFilterModelBuilder(EmptyFilterModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.emptySearchModel(modelInitializer: EmptySearchModelBuilder.() -> Unit) {
    add(EmptySearchModelBuilder(EmptySearchModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.searchTitle(modelInitializer: SearchTitleModelBuilder.() -> Unit) {
    add(SearchTitleModelBuilder(SearchTitleModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.searchSectionTitle(modelInitializer: SearchSectionTitleModelBuilder.() -> Unit) {
    add(SearchSectionTitleModelBuilder(SectionTitleModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.searchRequestItem(modelInitializer: SearchRequestItemModelBuilder.() -> Unit) {
    add(SearchRequestItemModelBuilder(SwapSearchRequestItemEpoxyModel_()).apply { modelInitializer() }.model)
}
