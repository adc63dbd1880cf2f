/*
 * Holds the calendar dialog's navigation arguments and rebuilds them from a Bundle, throwing as
 * soon as a required key is absent or the calendar info is null.
 */
package app.calendar.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.io.Serializable

data class CalendarDialogFragmentArgs(
    val calendarInfo: CalendarInfo,
    val destinationId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarDialogFragmentArgs {
            // The class loader is set first so that a Parcelable CalendarInfo in the bundle can be
            // unmarshalled with this module's classes.
            bundle.classLoader = CalendarDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("calendarInfo")) {
                throw IllegalArgumentException("Required argument \"calendarInfo\" is missing and does not have an android:defaultValue")
            } else {
                // bundle.get can only return CalendarInfo when the type is Parcelable or
                // Serializable, so any other type throws here before a read is attempted.
                val calendarInfo: CalendarInfo? = if (Parcelable::class.java.isAssignableFrom(
                        CalendarInfo::class.java
                    ) || Serializable::class.java.isAssignableFrom(CalendarInfo::class.java)
                ) {
                    bundle.get("calendarInfo") as CalendarInfo?
                } else {
                    throw UnsupportedOperationException(
                        "${CalendarInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null stored under the key still passes containsKey, so it is rejected
                // separately here.
                if (calendarInfo == null) {
                    throw IllegalArgumentException("Argument \"calendarInfo\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("destinationId")) {
                    throw IllegalArgumentException("Required argument \"destinationId\" is missing and does not have an android:defaultValue")
                } else {
                    // getInt runs only after containsKey has confirmed the key, so its default of
                    // 0 never stands in for a missing destinationId.
                    return CalendarDialogFragmentArgs(
                        calendarInfo,
                        bundle.getInt("destinationId")
                    )
                }
            }
        }
    }
}
