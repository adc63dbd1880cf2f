/*
 * Builds the navigation actions that lead out of the meal plan settings screen. Each public
 * factory returns a private NavDirections data class that pairs an action id with a Bundle built
 * fresh on every read. actionToNutrition carries no arguments and uses ActionOnlyNavDirections.
 */
package app.mealplan2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType

/**
 * The actions of the meal plan settings destination. Argument keys are the ones the destinations'
 * Args classes read (MealsPerDayFragmentArgs, NotificationsSetupFragmentArgs, EvmeViaFragmentArgs).
 */
class MealPlanSettingsFragmentDirections private constructor() {

    /**
     * The actionId is fixed, so data-class equality rests on source alone.
     */
    private data class ActionToMealsPerDay(val source: MealPlanSettingsEvents.Source) : NavDirections {
        override val actionId: Int get() = R.id.action_toMealsPerDay
        /**
         * arguments is a getter, so each read builds a new Bundle, and changes made to a returned
         * Bundle are not kept.
         */
        override val arguments: Bundle get() = Bundle().apply { putSerializable("source", source) }
    }

    private data class ActionToMealsTiming(
        val remindersType: ReminderType,
        val source: NotificationsEvents.ParamValue.Source,
        val screenType: NotificationsSetupScreenType,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_toMealsTiming
        override val arguments: Bundle get() = Bundle().apply {
            // remindersType goes in as a Parcelable, while source and screenType go in as
            // Serializable, so each must be read back with the matching getter.
            putParcelable("remindersType", remindersType)
            putSerializable("source", source)
            putSerializable("screenType", screenType)
        }
    }

    private data class ActionToEvmeVia(val source: EvmeViaOpeningSource) : NavDirections {
        override val actionId: Int get() = R.id.action_toEvmeVia
        override val arguments: Bundle get() = Bundle().apply { putSerializable("source", source) }
    }

    /**
     * Callers see only NavDirections, and the concrete classes stay private.
     */
    companion object {
        fun actionToMealsPerDay(source: MealPlanSettingsEvents.Source): NavDirections = ActionToMealsPerDay(source)

        fun actionToMealsTiming(
            remindersType: ReminderType,
            source: NotificationsEvents.ParamValue.Source,
            screenType: NotificationsSetupScreenType,
        ): NavDirections = ActionToMealsTiming(remindersType, source, screenType)

        fun actionToEvmeVia(source: EvmeViaOpeningSource): NavDirections = ActionToEvmeVia(source)

        /**
         * No arguments travel with this action.
         */
        fun actionToNutrition(): NavDirections = ActionOnlyNavDirections(R.id.action_toNutrition)
    }
}
