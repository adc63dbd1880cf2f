/*
 * Parcelable sealed selection state with three forms: one optional day, an optional start and end
 * pair, or a set of days. isEmpty and firstDate answer the same questions for every form, so
 * callers need no type checks.
 */
package com.veltelio.uniwell.presentation.calendar.models

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

sealed class CalendarSelectionType : Parcelable {

    @Parcelize
    data class SingleDaySelection(val day: LocalDate? = null) : CalendarSelectionType()

    @Parcelize
    data class RangeDaysSelection(val range: Pair<LocalDate, LocalDate>? = null) : CalendarSelectionType()

    @Parcelize
    data class MultipleDaysSelection(val days: Set<LocalDate>) : CalendarSelectionType()

    fun isEmpty(): Boolean {
        return when (this) {
            is SingleDaySelection -> day == null
            is RangeDaysSelection -> range == null
            is MultipleDaysSelection -> days.isEmpty()
        }
    }

    /**
     * For MultipleDaysSelection, first() throws on an empty set, so check isEmpty before calling
     * this.
     */
    fun firstDate(): LocalDate? {
        return when (this) {
            is SingleDaySelection -> day
            is MultipleDaysSelection -> days.first()
            is RangeDaysSelection -> range?.first
        }
    }
}
