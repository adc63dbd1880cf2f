/*
 * Describes the navigation from the notifications screen to the notifications setup screen,
 * carrying three values. Each read of arguments builds a new Bundle and stores every value under
 * its own key. It uses putParcelable or putSerializable depending on the class checked for that
 * value. If a checked class is neither Parcelable nor Serializable, reading arguments throws
 * UnsupportedOperationException.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.NotificationsEvents.ParamValue.Source
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType.AltReminderType
import java.io.Serializable

internal data class ActionNotificationsFragmentToNotificationsSetupFragment(
    val remindersType: AltReminderType,
    val source: Source,
    val screenType: NotificationsSetupScreenType
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionNotificationsFragmentToNotificationsSetupFragment

    /**
     * Values are added in the order remindersType, source, screenType. A throw at any step
     * abandons the whole Bundle, so a caller never receives a partial set of arguments.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReminderType::class.java)) {
                result.putParcelable("remindersType", this.remindersType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
                    throw UnsupportedOperationException(
                        ReminderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("remindersType", this.remindersType as Serializable)
            }
            // The check is made on the class literal Source, so its result is fixed for the class
            // and does not vary between calls.
            if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    throw UnsupportedOperationException(
                        Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("source", this.source as Serializable)
            }
            // Keys are plain strings, so each must stay identical to the name used when these
            // arguments are read back.
            if (Parcelable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java)) {
                result.putParcelable("screenType", this.screenType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NotificationsSetupScreenType::class.java)) {
                    throw UnsupportedOperationException(
                        NotificationsSetupScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("screenType", this.screenType as Serializable)
            }
            return result
        }
}
