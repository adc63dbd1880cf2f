/*
 * Lets an Epoxy build block add models through a DSL. Each function makes a fresh model, applies
 * the caller's initializer to it, then adds it to the collector, so the initializer must set the
 * id and attributes before add sees the model.
 */
package app.ui.models

import com.airbnb.epoxy.ModelCollector

// Builder functions Epoxy's processor generates for this package's models.

inline fun ModelCollector.foundCourseEpoxyModel(modelInitializer: FoundCourseEpoxyModel.() -> Unit) {
    // Being inline, the initializer lambda is inlined and allocates no function object.
    add(FoundCourseEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.foundArticleEpoxyModel(modelInitializer: FoundArticleEpoxyModel.() -> Unit) {
    add(FoundArticleEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.learnSearchNoResults(modelInitializer: LearnSearchNoResultsEpoxyModel.() -> Unit) {
    add(LearnSearchNoResultsEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.recentSearchRequestEpoxyModel(modelInitializer: RecentSearchRequestEpoxyModel.() -> Unit) {
    add(RecentSearchRequestEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.titleBody1SemiBoldEpoxyModel(modelInitializer: TitleBody1SemiBoldEpoxyModel.() -> Unit) {
    add(TitleBody1SemiBoldEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.titleTextOverlineEpoxyModel(modelInitializer: TitleTextOverlineEpoxyModel.() -> Unit) {
    add(TitleTextOverlineEpoxyModel().apply { modelInitializer() })
}
