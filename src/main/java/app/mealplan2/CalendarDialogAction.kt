/*
 * Describes the move from the meal plan fragment to the calendar dialog as a NavDirections value
 * that carries one CalendarInfo. The navigation controller reads actionId and arguments: arguments
 * puts the info under "calendarInfo" and also adds the meal plan fragment's id under
 * "destinationId". Equality depends only on the carried info.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.io.Serializable

class CalendarDialogAction(
  val calendarInfo: CalendarInfo
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that implements both goes in as
      // Parcelable. A type that implements neither fails here, when arguments is read, not when
      // the action is built.
      if (Parcelable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
        result.putParcelable("calendarInfo", this.calendarInfo as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
        result.putSerializable("calendarInfo", this.calendarInfo as Serializable)
      } else {
        throw UnsupportedOperationException(CalendarInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("destinationId", R.id.mealPlanFragment)
      return result
    }

  override val actionId: Int
    get() = R.id.action_mealPlanFragment_to_calendarDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarDialogAction) return false
    if (this.calendarInfo != other.calendarInfo) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.calendarInfo.hashCode()
    result = 31 * result + R.id.mealPlanFragment
    return result
  }

  override fun toString(): String =
      "ActionMealPlanFragmentToCalendarDialog(calendarInfo=${this.calendarInfo}, destinationId=2131362923)"
}
