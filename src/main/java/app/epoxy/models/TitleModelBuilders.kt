package app.epoxy.models

import com.airbnb.epoxy.ModelCollector

// Builder function Epoxy's processor generates for the title row model.

inline fun ModelCollector.titleRow(modelInitializer: TitleEpoxyModel_.() -> Unit) {
    add(TitleEpoxyModel_().apply { modelInitializer() })
}
