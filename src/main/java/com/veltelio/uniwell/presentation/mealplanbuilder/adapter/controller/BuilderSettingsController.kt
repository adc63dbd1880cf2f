/*
 * Builds the settings list as Epoxy models: a fixed header and spacer first, then one model per
 * setting item. Dividers become spacers, placeholders add nothing, and toggle items become
 * SettingModel rows. A tapped row reports its item id to onItemClickListener.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import header.HeaderModel
import settingmodels.SettingModel
import settingmodels.SpacerModel
import settings.SettingItem

class BuilderSettingsController(private val context: Context) : TypedEpoxyController<List<SettingItem>>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    public override fun buildModels(settings: List<SettingItem>) {
        // header
        add(
            HeaderModel()
                .id("header_title")
                .title(context.getString(R.string.label_settings))
                .fullWidth(true)
        )


        // The height is passed as a dimension resource id, not pixels.
        add(
            SpacerModel()
                .id("header_title_spacing")
                .height(R.dimen.spacing_medium)
        )

        // dividers are numbered separately from the list position
        var dividerCount = 0
        // Divider ids come from their own counter, so the first three dividers get divider_0,
        // divider_1 and divider_2 wherever they sit in the list.
        settings.forEachIndexed { index, item ->
            when (item) {
                is SettingItem.DividerItem -> {
                    add(
                        SpacerModel()
                            .id("divider_$dividerCount")
                    )
                    dividerCount++
                }
                is SettingItem.PlaceholderItem -> Unit
                is SettingItem.ToggleItem -> {
                    // The row's divider is hidden only at the last list position: with three
                    // items, index 2 < 2 is false. A toggle followed only by dividers or
                    // placeholders still shows one.
                    add(
                        SettingModel().id(item.id)
                            .title(item.title)
                            .subtitle(item.subtitle)
                            .value(item.value)
                            .color(item.color)
                            .icon(item.icon)
                            .showDivider(index < settings.size - 1)
                            .clickHandler {
                                // The listener is read when the row is clicked, so replacing it
                                // needs no rebuild.
                                onItemClickListener?.invoke(item.id)
                            }
                    )
                }
            }
        }
    }
}
