/*
 * Holds the three navigation arguments of the notifications setup screen and rebuilds them from a
 * Bundle. fromBundle is the only path here from a Bundle to an instance. It reads remindersType,
 * then source, then screenType, so when several keys are bad the exception names the first one in
 * that order. equals, hashCode and toString all cover the same three fields, so two instances
 * built from equal bundles compare and hash the same.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.NotificationsEvents.ParamValue.Source
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.io.Serializable

class NotificationsSetupFragmentArgs(
    val source: Source,
    val screenType: NotificationsSetupScreenType,
    val remindersType: ReminderType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsSetupFragmentArgs {
            // Sets this class's loader on the Bundle before any read, so the Bundle can resolve
            // the app's own classes when it unparcels the stored values.
            bundle.classLoader = NotificationsSetupFragmentArgs::class.java.classLoader
            // Assigned only in the branch that does not throw, so after the checks the compiler
            // treats it as definitely set and smart-casts it to non-null.
            val __remindersType : ReminderType?
            if (bundle.containsKey("remindersType")) {
                // Rejects a type that cannot be stored in a Bundle; enums pass because every enum
                // is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ReminderType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
                    throw UnsupportedOperationException(ReminderType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value stored under this key with some other type fails here with
                // ClassCastException, not with the argument exceptions below.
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
            val __screenType : NotificationsSetupScreenType?
            if (bundle.containsKey("screenType")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java)) {
                    throw UnsupportedOperationException(NotificationsSetupScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                __screenType = bundle.get("screenType") as NotificationsSetupScreenType?
                if (__screenType==null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes source, screenType, remindersType, which differs from the read
            // order above, so keep the locals matched by name when editing.
            return NotificationsSetupFragmentArgs(__source, __screenType, __remindersType)
        }
    }
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes exactly, so a subclass instance is never equal, even when all
        // three fields match.
        if (other == null || this::class != other::class) return false
        other as NotificationsSetupFragmentArgs
        if (remindersType != other.remindersType) return false
        if (source != other.source) return false
        if (screenType != other.screenType) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the field hashes in a fixed order with multiplier 31; for field hashes 1, 2 and
        // 3 the result is (1*31+2)*31+3 = 1026.
        var result = remindersType.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + screenType.hashCode()
        return result
    }
    override fun toString(): String {
        return "NotificationsSetupFragmentArgs(remindersType=$remindersType, source=$source, screenType=$screenType)"
    }
}
