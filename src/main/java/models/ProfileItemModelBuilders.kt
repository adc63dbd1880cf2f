/*
 * Adds profile info rows to an Epoxy collector through the profileItem block, which fills an
 * InfoItemModel and then adds it.
 */
package models

import com.airbnb.epoxy.ModelCollector
import epoxy.models.InfoItemModel

class ProfileItemModelBuilder(val model: InfoItemModel) {
    fun id(id: CharSequence): ProfileItemModelBuilder = apply { model.id(id) }
    /**
     * title and value go through the model's own setter calls, while onClick is written straight
     * to the field.
     */
    fun title(title: String): ProfileItemModelBuilder = apply { model.title(title) }
    fun value(value: String): ProfileItemModelBuilder = apply { model.value(value) }
    fun onClick(onClick: () -> Unit): ProfileItemModelBuilder = apply { model.onClick = onClick }
}

inline fun ModelCollector.profileItem(modelInitializer: ProfileItemModelBuilder.() -> Unit) {
    add(ProfileItemModelBuilder(InfoItemModel()).apply { modelInitializer() }.model)
}
