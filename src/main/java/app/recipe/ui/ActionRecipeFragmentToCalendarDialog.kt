/*
 * Describes the navigation from the recipe screen to the calendar dialog with one CalendarInfo
 * value. Each read of arguments builds a new Bundle holding calendarInfo plus a fixed
 * destinationId entry. Data class equality compares only calendarInfo, while hashCode and toString
 * are written out by hand.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.io.Serializable

data class ActionRecipeFragmentToCalendarDialog(
    val calendarInfo: CalendarInfo
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_calendarDialog
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the declared class, so it gives the same answer on every call. A class
        // that is both Parcelable and Serializable is stored as Parcelable, and an enum passes the
        // Serializable test because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
            result.putParcelable("calendarInfo", this.calendarInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
            result.putSerializable("calendarInfo", this.calendarInfo as Serializable)
        } else {
            throw UnsupportedOperationException(CalendarInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("destinationId", R.id.calendarDialog)
        return result
    }

    // The destination id is fixed but still takes part in hashCode and toString.
    override fun hashCode(): Int = calendarInfo.hashCode() * 31 + R.id.calendarDialog.hashCode()

    override fun toString(): String =
        "ActionRecipeFragmentToCalendarDialog(calendarInfo=" + calendarInfo + ", destinationId=" +
                R.id.calendarDialog + ")"
}
