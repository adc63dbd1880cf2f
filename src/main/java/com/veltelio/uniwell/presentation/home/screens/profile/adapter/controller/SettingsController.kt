/*
 * Maps a list of SettingsItem values to Epoxy rows in list order: a spacer for each Divider, an
 * option row for each OptionItem, and a Compose help label for RiskUserHelpLabel. Option clicks
 * report the item's integer id through onItemClickListener, and the help label reports through
 * onRiskLabelHelpClicked. Both listeners are nullable and are read on each tap, so taps do nothing
 * until they are set.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.composableInterop
import components.RiskLabelHelp
import epoxy.models.SpaceItemDividerEpoxyModel
import models.optionItem
import app.state2.SettingsItem
import app.state2.SettingsItem.Divider
import app.state2.SettingsItem.OptionItem
import app.state2.SettingsItem.RiskUserHelpLabel

class SettingsController() : TypedEpoxyController<List<SettingsItem>>() {

    var onItemClickListener: ((id: Int) -> Unit)? = null
    var onRiskLabelHelpClicked: (() -> Unit)? = null

    override fun buildModels(settings: List<SettingsItem>) {
        // Dividers have no id of their own, so this counter numbers them within each build: the
        // first becomes divider_0, the next divider_1.
        var spacerIdCounter = 0
        settings.forEach {
            when (it) {
                is Divider -> {
                    SpaceItemDividerEpoxyModel().apply {
                        id("divider_$spacerIdCounter")
                        this@SettingsController.add(this)
                    }
                    spacerIdCounter++
                }
                is OptionItem -> {
                    optionItem {
                        // The integer id is widened to Long for the Epoxy id, and the same id is
                        // passed back on click, so it must not repeat among option items.
                        id(it.id.toLong())
                        iconRes(it.iconRes)
                        titleRes(it.titleRes)
                        subTitleRes(it.subTitleRes)
                        value(it.value)
                        showNavigationIcon(it.showNavigationIcon)
                        onClick { onItemClickListener?.invoke(it.id) }
                    }
                }
                is RiskUserHelpLabel -> {
                    // Every RiskUserHelpLabel in the list gets this same fixed id.
                    composableInterop("risk_label_help") {
                        RiskLabelHelp(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            onClick = { onRiskLabelHelpClicked?.invoke() }
                        )
                    }
                }
            }
        }
    }
}
