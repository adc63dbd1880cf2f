/*
 * Builds the Epoxy list for one step of changing a fasting plan: either a plan-selection list or
 * an eating-window screen with three tappable times. The host passes a ChangePlanStep as data and
 * sets the callback properties, and the built views call back through them with the chosen option
 * or the tapped time and its meal type. Each build renders only one branch, so ids such as
 * "space_1" never collide.
 */
package com.veltelio.uniwell.presentation.fasting.changePlan.adapter.controller

import changeplan.ChangePlanSource
import changeplan.ChangePlanStep
import com.airbnb.epoxy.TypedEpoxyController
import com.unimeal.android.R
import fastingmeal.FastingMealType
import java.time.LocalTime
import planselector.fastingPlanSelectorView
import section.sectionBodyView
import section.sectionTitleView
import space.spaceView
import text.TextResource
import timevalue.timeValueView
import utils.asFormatArgs

class ChangePlanController :
    TypedEpoxyController<ChangePlanStep>() {

    /**
     * Callbacks are read when a click happens, not when models are built, so reassigning them
     * takes effect without a rebuild; a null callback makes the click do nothing.
     */
    var onSingleChoiceSelected: ((String) -> Unit)? = null
    var onFirstMealClicked: ((LocalTime, FastingMealType) -> Unit)? = null
    var onLastMealClicked: ((LocalTime, FastingMealType) -> Unit)? = null
    var onStartFastingClicked: ((LocalTime, FastingMealType) -> Unit)? = null

    override fun buildModels(step: ChangePlanStep) {
        when (step) {
            is ChangePlanStep.Plan -> buildModelsForPlan(step)
            is ChangePlanStep.Time -> buildModelsForTime(step)
            // Unknown builds no models, leaving the list empty.
            ChangePlanStep.Unknown -> { }
        }
    }

    private fun buildModelsForPlan(data: ChangePlanStep.Plan) {
        // When the screen is opened from meal plan settings, the section title and its spacer are
        // left out and the selector becomes the first row.
        if (data.source != ChangePlanSource.MealPlanSettings) {
            sectionTitleView {
                id("title_select_fasting_plan")
                title(TextResource.Res(R.string.fasting_plan_section_title))
            }

            spaceView {
                id("space_1")
                height(R.dimen.spacing_sm)
            }
        }

        fastingPlanSelectorView {
            id("group_select_fasting_plan")
            showDivider(true)
            selectedOption(data.selectedOption)
            options(data.options)
            horizontalPadding(R.dimen.spacing_md)
            verticalPadding(R.dimen.spacing_md)
            // Forwards the option string reported by the selector unchanged.
            onOptionSelected { onSingleChoiceSelected?.invoke(it) }
            // Occupy the whole row
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun buildModelsForTime(data: ChangePlanStep.Time) {
        sectionTitleView {
            id("title_restrictions")
            title(TextResource.Res(R.string.fasting_eating_window_section_title))
        }

        spaceView {
            id("space_1")
            height(R.dimen.spacing_2sm)
        }

        sectionBodyView {
            id("description_eating")
            // The eating window's hours() value is turned into a string and passed as the format
            // argument of the body text.
            body(
                TextResource.Res(
                    R.string.fasting_eating_window_section_body,
                    data.eatingWindow.hours().toString().asFormatArgs()
                )
            )
        }

        spaceView {
            id("space_2")
            height(R.dimen.spacing_lg)
        }

        // The three time rows differ only in id, title, displayed time and the callback they
        // trigger.
        timeValueView {
            id("value_1")
            title(TextResource.Res(R.string.fasting_first_meal_title))
            time(data.firstMeal)
            // Each row passes back the time it shows together with the meal type that identifies
            // which row was tapped.
            onClick {
                onFirstMealClicked?.invoke(data.firstMeal, FastingMealType.FirstMeal)
            }
        }

        timeValueView {
            id("value_2")
            title(TextResource.Res(R.string.fasting_last_meal_title))
            time(data.lastMeal)
            onClick {
                onLastMealClicked?.invoke(data.lastMeal, FastingMealType.LastMeal)
            }
        }

        timeValueView {
            id("value_3")
            title(TextResource.Res(R.string.fasting_start_fasting_title))
            time(data.startFasting)
            onClick {
                onStartFastingClicked?.invoke(data.startFasting, FastingMealType.StartTime)
            }
        }
    }
}
