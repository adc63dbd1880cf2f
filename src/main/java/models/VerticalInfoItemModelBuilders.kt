/*
 * Adds vertical info rows to an Epoxy collector through the verticalInfoItem block. The builder's
 * names differ from the model's: label writes the model's title and subtitle writes its value, so
 * search by field name when tracing where a shown text comes from.
 */
package models

import com.airbnb.epoxy.ModelCollector
import epoxy.models.VerticalInfoItemEpoxyModel

class VerticalInfoItemModelBuilder(val model: VerticalInfoItemEpoxyModel) {
    fun id(id: CharSequence): VerticalInfoItemModelBuilder = apply { model.id(id) }
    fun label(label: String): VerticalInfoItemModelBuilder = apply { model.title = label }
    fun subtitle(subtitle: String): VerticalInfoItemModelBuilder = apply { model.value = subtitle }
    fun onClick(onClick: () -> Unit): VerticalInfoItemModelBuilder = apply { model.onClick = onClick }
}

inline fun ModelCollector.verticalInfoItem(modelInitializer: VerticalInfoItemModelBuilder.() -> Unit) {
    add(VerticalInfoItemModelBuilder(VerticalInfoItemEpoxyModel()).apply { modelInitializer() }.model)
}
