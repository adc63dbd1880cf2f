package app.ui.models

import com.airbnb.epoxy.ModelCollector

// Builder functions Epoxy's processor generates for this package's models.

inline fun ModelCollector.foundCourseEpoxyModel(modelInitializer: FoundCourseEpoxyModel.() -> Unit) {
    add(FoundCourseEpoxyModel().apply { modelInitializer() })
}

inline fun ModelCollector.foundArticleEpoxyModel(modelInitializer: FoundArticleEpoxyModel.() -> Unit) {
    add(FoundArticleEpoxyModel().apply { modelInitializer() })
}
