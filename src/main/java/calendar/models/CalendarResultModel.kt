/*
 * Packs a calendar selection result into a Parcel and back. The selection type goes first as a
 * nested Parcelable, then a 0/1 presence flag and, when the flag is 1, the shortcut's enum name.
 * ResultModelCreator reads the fields back in that same order.
 */
package calendar.models

import android.os.Parcel
import android.os.Parcelable
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType

data class CalendarResultModel(
    val selectionType: CalendarSelectionType,
    val selectedShortcut: CalendarShortcut?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectionType, flags)
        // A 0 flag marks a null shortcut, so the reader knows to skip the string.
        if (selectedShortcut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedShortcut.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarResultModel> = ResultModelCreator()
    }

    class ResultModelCreator : Parcelable.Creator<CalendarResultModel> {
        override fun createFromParcel(parcel: Parcel): CalendarResultModel {
            // valueOf throws if the stored name matches no CalendarShortcut constant.
            return CalendarResultModel(
                selectionType = parcel.readParcelable(CalendarResultModel::class.java.classLoader)!!,
                selectedShortcut = if (parcel.readInt() == 0) null else CalendarShortcut.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CalendarResultModel?>(size)

    }
}
