/*
 * Defines a navigation action to the destination bound to action_toMealsTiming. It carries three
 * values: a meal reminder type, a notifications source and a setup screen type. Reading arguments
 * builds a new Bundle and writes them in that order under "remindersType", "source" and
 * "screenType". Each value is stored as Parcelable or Serializable according to a check on its
 * type. A throw at any step leaves the Bundle unreturned, so callers never get one with only some
 * keys.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.io.Serializable

data class ActionToMealsTimingArgs(
    val remindersType: ReminderType.MealReminderType,
    val source: NotificationsEvents.ParamValue.Source,
    val screenType: NotificationsSetupScreenType
) : NavDirections {
    override val actionId = R.id.action_toMealsTiming
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each check tests a class, not the stored value. For the reminder, the class tested
            // is ReminderType and the value written is the property remindersType.
            if (Parcelable::class.java.isAssignableFrom(ReminderType::class.java)) {
                result.putParcelable("remindersType", this.remindersType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
                result.putSerializable("remindersType", this.remindersType as Serializable)
            } else {
                throw UnsupportedOperationException(ReminderType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The source key is written second. If this throws, the Bundle built so far, already
            // holding remindersType, is dropped with the exception.
            if (Parcelable::class.java.isAssignableFrom(NotificationsEvents.ParamValue.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationsEvents.ParamValue.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(NotificationsEvents.ParamValue.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The screen type is written last, so it is checked only when the first two values
            // have already been packed.
            if (Parcelable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java)) {
                result.putParcelable("screenType", this.screenType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java)) {
                result.putSerializable("screenType", this.screenType as Serializable)
            } else {
                throw UnsupportedOperationException(NotificationsSetupScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The text lists all three properties in constructor order. Two actions built with the same
     * three values give the same string.
     */
    override fun toString(): String =
        "ActionMealPlanSettingsFragmentToMealsTimingFragment(remindersType=$remindersType, source=$source, screenType=$screenType)"
}
