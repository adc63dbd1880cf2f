/*
 * Carries the reminders type and source for the switcher setup screen and rebuilds them from a
 * Bundle. fromBundle reads remindersType, then source. A missing key or a stored null throws
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException, so the first failing key decides the error. equals and hashCode
 * both use the two fields.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.NotificationsEvents.ParamValue.Source
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.io.Serializable

class NotificationsSwitcherSetupArgs(
    val remindersType: ReminderType,
    val source: Source
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsSwitcherSetupArgs {
            // Points the Bundle at this class's loader before reading, so app-defined values
            // stored in it can be resolved.
            bundle.classLoader = NotificationsSwitcherSetupArgs::class.java.classLoader
            val __remindersType : ReminderType?
            if (bundle.containsKey("remindersType")) {
                if (!Parcelable::class.java.isAssignableFrom(ReminderType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
                    throw UnsupportedOperationException(ReminderType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Read as nullable so that a key that is present but holds null reaches the
                // explicit check below.
                __remindersType = bundle.get("remindersType") as ReminderType?
                if (__remindersType==null) {
                    throw IllegalArgumentException("Argument \"remindersType\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"remindersType\" is missing and does not have an android:defaultValue")
            }
            val __source : Source?
            if (bundle.containsKey("source")) {
                if (!Parcelable::class.java.isAssignableFrom(Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    throw UnsupportedOperationException(Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                __source = bundle.get("source") as Source?
                if (__source==null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, since every branch that left one unset or null has
            // already thrown.
            return NotificationsSwitcherSetupArgs(__remindersType, __source)
        }
    }
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass with equal fields is still unequal, which
        // keeps equals symmetric.
        if (other == null || this::class != other::class) return false
        other as NotificationsSwitcherSetupArgs
        if (remindersType != other.remindersType) return false
        if (source != other.source) return false
        return true
    }
    override fun hashCode(): Int {
        // For field hashes 4 and 7 this gives 4*31+7 = 131.
        var result = remindersType.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }
    override fun toString(): String {
        return "NotificationsSwitcherSetupFragmentArgs(remindersType=$remindersType, source=$source)"
    }
}
