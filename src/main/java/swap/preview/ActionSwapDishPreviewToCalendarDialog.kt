/*
 * Describes one navigation step to the calendar dialog: actionId names the action, and arguments
 * packs calendarInfo and destinationId into a new Bundle each time it is read.
 */
package swap.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.io.Serializable

data class ActionSwapDishPreviewToCalendarDialog(
  val calendarInfo: CalendarInfo,
  val destinationId: Int = R.id.calendar_dialog
) : NavDirections {
  override val actionId: Int get() = R.id.action_swap_dish_preview_to_calendar_dialog

  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch depends only on the CalendarInfo class, not on the instance, so every call takes
    // the same path, with Parcelable tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
      result.putParcelable("calendarInfo", this.calendarInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalendarInfo::class.java)) {
      result.putSerializable("calendarInfo", this.calendarInfo as Serializable)
    } else {
      throw UnsupportedOperationException(CalendarInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putInt("destinationId", this.destinationId)
    return result
  }
}
