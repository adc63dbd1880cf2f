/*
 * Builds the navigation from the notifications screen to the switcher setup screen, carrying a
 * meal reminder type and an analytics source. Each read of arguments creates a new Bundle. Each
 * value is written as Parcelable or Serializable, depending on what its declared class implements.
 * If the class implements neither, the getter throws. equals and hashCode use both values, so two
 * directions with the same arguments count as equal.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.io.Serializable

class ActionNotificationsToSwitcherSetup(
    val remindersType: ReminderType.MealReminderType, val source: NotificationsEvents.ParamValue.Source
) : NavDirections {
    override val actionId = R.id.action_notifications_fragment_to_notifications_switcher_setup_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // This tests the declared ReminderType class, not MealReminderType, so the cast
                // that follows relies on the subtype inheriting that interface.
                Parcelable::class.java.isAssignableFrom(ReminderType::class.java) ->
                    putParcelable("remindersType", remindersType as Parcelable)

                Serializable::class.java.isAssignableFrom(ReminderType::class.java) ->
                    putSerializable("remindersType", remindersType as Serializable)

                else -> throw UnsupportedOperationException(ReminderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            when {
                Parcelable::class.java.isAssignableFrom(NotificationsEvents.ParamValue.Source::class.java) ->
                    putParcelable("source", this@ActionNotificationsToSwitcherSetup.source as Parcelable)

                // Here source is passed with no cast, which compiles only because its declared
                // type is already Serializable.
                Serializable::class.java.isAssignableFrom(NotificationsEvents.ParamValue.Source::class.java) ->
                    putSerializable("source", this@ActionNotificationsToSwitcherSetup.source)

                else -> throw UnsupportedOperationException(
                    NotificationsEvents.ParamValue.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNotificationsToSwitcherSetup) return false
        if (remindersType != other.remindersType) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remindersType.hashCode()
        // This is the usual 31-multiplier combine: hashes 2 and 5 give 31*2+5 = 67.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString() =
        "ActionNotificationsFragmentToNotificationsSwitcherSetupFragment(remindersType=$remindersType, source=$source)"
}
