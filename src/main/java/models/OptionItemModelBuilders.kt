/*
 * Adds settings-style option rows to an Epoxy collector through the optionItem block, which fills
 * a SettingsItemModel through the builder and then adds it. Some setters write fields with
 * different names: value goes to currentValue, and onClick goes to optionalDelegate.
 */
package models

import app.base.UiText
import com.airbnb.epoxy.ModelCollector
import delegates.ClickDelegate
import epoxy.models.SettingsItemModel

class OptionItemModelBuilder(val model: SettingsItemModel) {
    /**
     * Takes a Long id, unlike the CharSequence ids used by the other builders.
     */
    fun id(id: Long): OptionItemModelBuilder = apply { model.id(id) }
    fun iconRes(iconRes: Int): OptionItemModelBuilder = apply { model.iconRes = iconRes }
    fun titleRes(titleRes: Int): OptionItemModelBuilder = apply { model.titleRes = titleRes }
    fun subTitleRes(subTitleRes: Int): OptionItemModelBuilder = apply { model.subTitleRes = subTitleRes }
    fun value(value: UiText): OptionItemModelBuilder = apply { model.currentValue = value }
    fun showNavigationIcon(show: Boolean): OptionItemModelBuilder = apply { model.showNavigationIcon = show }
    fun onClick(onClick: ClickDelegate): OptionItemModelBuilder = apply { model.optionalDelegate = onClick }
}

inline fun ModelCollector.optionItem(modelInitializer: OptionItemModelBuilder.() -> Unit) {
    add(OptionItemModelBuilder(SettingsItemModel()).apply { modelInitializer() }.model)
}
