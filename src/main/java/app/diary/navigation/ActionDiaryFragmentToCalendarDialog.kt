/*
 * Builds the navigation action that opens the calendar dialog from the diary. It puts a
 * CalendarInfo and the diary's destination id into the argument Bundle. The navigation component
 * reads actionId and arguments, and equals, hashCode and toString make two actions with the same
 * CalendarInfo compare and print alike.
 */
package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.diary.R
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.io.Serializable

class ActionDiaryFragmentToCalendarDialog(

    val calendarInfo: CalendarInfo,

    ) : NavDirections {

    override val actionId: Int
        get() = R.id.action_diary_fragment_to_calendar_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a CalendarInfo that is both Parcelable and
            // Serializable is stored as Parcelable. The receiving side must read the key
            // "calendarInfo".
            if (Parcelable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
                result.putParcelable("calendarInfo", this.calendarInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
                result.putSerializable("calendarInfo", this.calendarInfo as Serializable)
            } else {
                // This throw happens each time arguments is read, not when the action is built.
                throw UnsupportedOperationException(CalendarInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The destination that receives the picked date: the diary.
            result.putInt("destinationId", R.id.diary_fragment)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDiaryFragmentToCalendarDialog) return false

        // Only calendarInfo is compared, because destinationId is the same constant in every
        // instance.
        if (calendarInfo != other.calendarInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = calendarInfo.hashCode()
        result = 31 * result + R.id.diary_fragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDiaryFragmentToCalendarDialog(calendarInfo=$calendarInfo, destinationId=${R.id.diary_fragment})"
    }
}
