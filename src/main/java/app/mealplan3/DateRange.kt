/*
 * Holds a start date, an end date and a range type, and can travel through Android Parcels.
 * writeToParcel writes start, end and the type's enum name in that order, and DateRangeCreator
 * reads them back in the same order, so the two must change together. Equality and hashing use all
 * three fields.
 */
package app.mealplan3

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Both dates default to today and the type defaults to ActiveMealPlan, so a DateRange built with
 * no arguments spans zero days.
 */
class DateRange(
    val startDate: LocalDate = LocalDate.now(),
    val endDate: LocalDate = LocalDate.now(),
    val type: DateRangeType = DateRangeType.ActiveMealPlan,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        val startDay = startDate.dayOfMonth
        val startMonth = startDate.monthValue
        val endDay = endDate.dayOfMonth
        val endMonth = endDate.monthValue
        // Counts whole days from start to end. The 1st to the 8th gives 7, and the count is
        // negative when endDate is before startDate.
        val days = ChronoUnit.DAYS.between(startDate, endDate)

        return ("startDate: day = $startDay month = $startMonth; " +
            "endDate: day = $endDay month = $endMonth; range = $days ") +
            "type: $type"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(type.name)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = DateRangeCreator()
    }


    class DateRangeCreator : Parcelable.Creator<DateRange> {

        override fun createFromParcel(parcel: Parcel): DateRange {
            return DateRange(
                startDate = parcel.readSerializable() as LocalDate,
                endDate = parcel.readSerializable() as LocalDate,
                type = DateRangeType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }
}
