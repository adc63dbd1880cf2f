/*
 * Defines a navigation action to the destination bound to action_toMealsPerDay. It carries an
 * analytics source value and writes it into a new Bundle under "source" on every read of
 * arguments.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import java.io.Serializable

data class ActionToMealsPerDayArgs(
    val source: MealPlanSettingsEvents.Source
) : NavDirections {
    override val actionId = R.id.action_toMealsPerDay
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This test runs against MealPlanSettingsEvents.Source as a class, so which branch
            // runs depends only on that type. It does not depend on the particular source passed
            // in.
            if (Parcelable::class.java.isAssignableFrom(MealPlanSettingsEvents.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MealPlanSettingsEvents.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // Throwing here means navigation with this action fails as soon as its arguments
                // are requested.
                throw UnsupportedOperationException(MealPlanSettingsEvents.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionMealPlanSettingsFragmentToMealsPerDayFragment(source=$source)"
}
