/*
 * Turns a kind number, a target and an argument into a no-argument click action. Kind 0 sends
 * ChangePlanClicked to the fasting event handler, kind 1 starts a survey from the meal plan
 * screen, and any other kind passes the argument to a click debouncer. The casts happen only on
 * invoke, so a mismatched pairing throws ClassCastException then, not at construction.
 */
package app.fasting.compose

import app.base.ClickDebouncer
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import fasting.FastingScreenEvent
import fasting.RecipeStatus
import org.json.JSONObject
import app.survey.SurveyModel

// Runs one of several no-argument callbacks, selected by kind.
class ActionRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as FastingFragment.FastingEventHandler)(
                FastingScreenEvent.ChangePlanClicked(isFastingStarted = (argument as RecipeStatus.ProgressStatus).card.isFastingStartedPayload)
            )
            1 -> {
                val fragment = target as MealPlanFragment
                val surveyId = (argument as SurveyModel).surveyId
                // Spreading an empty array passes the survey id with no extra JSON data.
                fragment.surveyMonkey.startSurvey(
                    fragment.requireActivity(),
                    surveyId,
                    *emptyArray<JSONObject>()
                )
            }
            else -> (target as ClickDebouncer).debounce(argument as () -> Unit)
        }
    }
}
