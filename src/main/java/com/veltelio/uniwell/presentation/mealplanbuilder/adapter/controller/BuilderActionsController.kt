/*
 * Turns each meal plan action into an ActionItemModel row, keyed by its list position, and reports
 * a tapped row to onItemClickListener with the action it was built from.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import actionmodels.ActionItemModel
import com.airbnb.epoxy.TypedEpoxyController
import mealplan.MealPlanAction

class BuilderActionsController : TypedEpoxyController<List<MealPlanAction>>() {

    var onItemClickListener: ((MealPlanAction) -> Unit)? = null

    public override fun buildModels(actions: List<MealPlanAction>) {
        // The listener is read once per build, so a listener assigned later reaches rows only
        // after models are rebuilt.
        val listener = onItemClickListener
        actions.forEachIndexed { index, mealPlanAction ->
            with(mealPlanAction) {
                add(
                    ActionItemModel().id(index)
                        .iconRes(iconRes)
                        .subtitle(subtitle)
                        .description(description)
                        .title(title)
                        .clickListener {
                            // Here `this` is the with receiver, the action for this row.
                            listener?.invoke(this)
                        }
                )
            }
        }
    }
}
