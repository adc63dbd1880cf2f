/*
 * Turns a FastingInfoState into the Epoxy models for the fasting info list. Loading builds no
 * models. Content builds, in order: a title, progress rings, an optional warning, a clickable plan
 * card, a divider, a footer, and one tip row per tip, with spacers between these parts. Clicks on
 * the plan card are routed to the onLanneMexClicked callback, which the host sets.
 */
package com.veltelio.uniwell.presentation.fasting.info.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.unimeal.android.R
import hx.FastingInfoPlanModel_
import hx.FastingInfoProgressModel_
import hx.FastingInfoTipModel_
import hx.FastingInfoTitleModel_
import hx.FastingInfoWarningModel_
import jx.FastingInfoState
import vz.SpaceModel
import xu.FastingInfoFooterModel_

class FastingInfoController : TypedEpoxyController<FastingInfoState>() {

    /**
     * Read when the click happens, not when the model is built, so setting it later still takes
     * effect.
     */
    var onLanneMexClicked: (() -> Unit)? = null

    override fun buildModels(data: FastingInfoState) {
        when (data) {
            // Building no models empties the list while loading.
            FastingInfoState.Loading -> {
            }

            is FastingInfoState.Content -> {
                handleDefaultState(data)
            }
        }
    }

    private fun handleDefaultState(state: FastingInfoState.Content) {
        FastingInfoTitleModel_()
            .id(FASTING_INFO_TITLE_ITEM)
            .title(state.title)
            .addTo(this@FastingInfoController)

        SpaceModel()
            .id("fasting_info_top_space")
            .heightRes(R.dimen.spacing_lg)
            .addTo(this@FastingInfoController)

        FastingInfoProgressModel_()
            .id(FASTING_INFO_PROGRESS_ITEM)
            .mainProgressTitle(state.mainProgress.title)
            .mainProgressState(state.mainProgress.state)
            .secondProgressTitle(state.secondProgress.title)
            .secondProgressState(state.secondProgress.state)
            .addTo(this@FastingInfoController)

        // The warning and its spacer are added or left out together.
        if (state.showWarning) {
            SpaceModel()
                .id("fasting_info_warning_space")
                .heightRes(R.dimen.spacing_md)
                .addTo(this@FastingInfoController)

            FastingInfoWarningModel_()
                .id(FASTING_INFO_WARNING_ITEM)
                .addTo(this@FastingInfoController)
        }

        FastingInfoPlanModel_()
            .id(FASTING_INFO_PLAN_ITEM)
            .title(state.planTitle)
            .description(state.planDescription)
            .onClick {
                onLanneMexClicked?.invoke()
            }
            .addTo(this@FastingInfoController)

        // A one-dp spacer with dividerMatchParent acts as a full-width divider under the plan
        // card.
        SpaceModel()
            .id("fasting_info_plan_divider")
            .heightRes(R.dimen.spacing_1dp)
            .dividerMatchParent(true)
            .addTo(this@FastingInfoController)

        FastingInfoFooterModel_()
            .id(FASTING_INFO_FOOTER_ITEM)
            .disclaimer(
                state.disclaimer
            )
            .applyDefaults()
            .addTo(this@FastingInfoController)

        SpaceModel()
            .id("fasting_info_tips_item_list_space")
            .heightRes(R.dimen.spacing_2sm)
            .addTo(this@FastingInfoController)

        // Ids come from each tip's position, so tip rows and their spacers get unique ids. Tips
        // that are reordered keep the ids of the positions they move into. An empty list adds
        // nothing after the tips spacer.
        state.tips.forEachIndexed { index, text ->
            FastingInfoTipModel_()
                .id("fasting_info_tips_item_$index")
                .text(text)
                .applyDefaults()
                .addTo(this@FastingInfoController)

            SpaceModel()
                .id("fasting_info_tips_item_space_$index")
                .heightRes(R.dimen.spacing_sm)
                .addTo(this@FastingInfoController)
        }
    }
}
