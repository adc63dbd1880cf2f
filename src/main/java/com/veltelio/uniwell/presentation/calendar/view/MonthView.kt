/*
 * Renders one month as a grid of up to six reusable week rows, each holding seven DayView cells
 * ordered from the locale's first day of week. onFinishInflate must run before bindMonth, because
 * it creates the binding and the row pool that bindMonth clears and refills on every call.
 * bindMonth resets each cell it visits, numbers the days, enables them by the model's bounds, and
 * marks today, the marked days and the selection. It also wires each day's click to
 * daySelectedListener, which is set through setOnDaySelectedListener.
 */
package com.veltelio.uniwell.presentation.calendar.view

import app.ui.binding.CalendarMonthBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import calendar.models.MonthModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoField
import java.time.temporal.WeekFields
import java.util.Locale

class MonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CalendarMonthBinding
    /**
     * Read once at construction from the default locale; column 0 of every row is this weekday, so
     * a later locale change is not reflected.
     */
    private val firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private val weekViews = mutableListOf<ViewGroup>()

    var daySelectedListener: ((LocalDate) -> Unit)? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CalendarMonthBinding.bind(this)
        // Six rows cover any month: a 31-day month whose 1st falls in the last column needs 1 + 28
        // + 2 days over six rows. The rows are created once and reused by every bindMonth.
        repeat(6) {
            val weekView = LayoutInflater.from(binding.weeksContainer.context).inflate(R.layout.calendar_week, binding.weeksContainer, false) as ViewGroup
            weekViews.add(weekView)
        }
    }

    fun bindMonth(monthModel: MonthModel) {
        val monthDate = monthModel.month
        val today = LocalDate.now()
        val monthLength = monthDate.month.length(monthDate.isLeapYear)
        // Weekday of the 1st; leading cells are skipped until the column's weekday reaches it,
        // e.g. a Monday-first locale and a month starting on Wednesday leave columns 0 and 1
        // blank.
        val monthNeedShiftByDays = monthDate.with(ChronoField.DAY_OF_MONTH, 1).dayOfWeek
        setMonthTitle(monthDate)
        binding.weeksContainer.removeAllViews()
        // Weekday of the current column; DayOfWeek.plus wraps Sunday to Monday, so it keeps
        // cycling across rows.
        var dayWeekNumber = firstDayOfWeek
        var dayNumber = 1
        var foundFirstDay = false
        var daysLeft = monthLength
        var weekIndex = 0

        // Rows are added only until every day is placed, so a month takes four to six rows, e.g. a
        // 28-day February starting in column 0 takes four.
        while (daysLeft > 0) {
            val weekView = weekViews[weekIndex]

            repeat(DayOfWeek.values().count()) { weekDayIndex ->
                // Cells before the first day of the month stay blank
                if (!foundFirstDay && dayWeekNumber != monthNeedShiftByDays) {
                    (weekView.getChildAt(weekDayIndex) as DayView).reset()
                    weekView.getChildAt(weekDayIndex).setOnClickListener(null)
                    dayWeekNumber = dayWeekNumber.plus(1)
                    return@repeat
                } else foundFirstDay = true

                (weekView.getChildAt(weekDayIndex) as DayView).reset()
                weekView.getChildAt(weekDayIndex).setOnClickListener(null)

                dayWeekNumber = dayWeekNumber.plus(1)
                // Trailing cells after the last day stay blank and unclickable; daysLeft is
                // already zero, so no further row follows.
                if (dayNumber > monthLength) return@repeat
                val dayView = (weekView.getChildAt(weekDayIndex) as DayView)
                val date = monthDate.withDayOfMonth(dayNumber)
                // The listener is read at click time, so a listener set after binding still
                // applies.
                dayView.setOnClickListener {
                    daySelectedListener?.invoke(date)
                }
                // Only day-of-month values are compared and a null bound means no limit, e.g. a
                // monthStartDate on the 10th and a monthMaxDate on the 20th enable days 10 to 20.
                val enabled = dayNumber >= (monthModel.monthStartDate?.dayOfMonth ?: 0) && dayNumber <= (monthModel.monthMaxDate?.dayOfMonth ?: Int.MAX_VALUE)

                dayView.binding.dateView.text = dayNumber.toString()
                dayView.isEnabled = enabled

                if (monthDate.year == today.year && monthDate.monthValue == today.monthValue && today.dayOfMonth == dayNumber) {
                    dayView.isActivated = true
                }

                if (monthModel.markedDays.contains(date)) {
                    dayView.binding.iconView.visibility = View.VISIBLE
                }

                when (val selectionType = monthModel.selectionType) {
                    is CalendarSelectionType.SingleDaySelection -> {
                        selectionType.day?.let { selectedDay ->
                            if (selectedDay == date) {
                                dayView.setSelectionType(DayView.SelectionType.Single)
                            }
                        }
                    }
                    is CalendarSelectionType.RangeDaysSelection -> {
                        selectionType.range?.let {
                            val startDate = it.first
                            val endDate = it.second
                            // A range whose start equals its end is drawn as a single selection.
                            if (startDate == endDate && startDate == date) {
                                dayView.setSelectionType(DayView.SelectionType.Single)
                            } else if (date == startDate) {
                                // The start cell takes StartWeekEnd when no cell follows it in the
                                // row, that is in column 6 or on the month's last day.
                                dayView.setSelectionType(
                                    if (weekDayIndex != 6 && date.dayOfMonth != monthModel.month.lengthOfMonth()) DayView.SelectionType.Start
                                    else DayView.SelectionType.StartWeekEnd
                                )
                            } else if (date == endDate) {
                                // The end cell takes EndWeekStart when no cell precedes it in the
                                // row, that is in column 0 or on the 1st.
                                dayView.setSelectionType(
                                    if (weekDayIndex != 0 && date.dayOfMonth != 1) DayView.SelectionType.End
                                    else DayView.SelectionType.EndWeekStart
                                )
                            } else if (date.isAfter(startDate) && date.isBefore(endDate)) {
                                // For days strictly between the ends, column 0 or the 1st gives
                                // WeekStart first, then column 6 or the last day gives WeekEnd,
                                // else Middle; dates outside the range keep their reset state.
                                dayView.setSelectionType(
                                    if (weekDayIndex != 0 && date.dayOfMonth != 1) {
                                        if (weekDayIndex != 6 && date.dayOfMonth != monthModel.month.lengthOfMonth()) DayView.SelectionType.Middle
                                        else DayView.SelectionType.WeekEnd
                                    } else DayView.SelectionType.WeekStart
                                )
                            }
                        }
                    }
                    is CalendarSelectionType.MultipleDaysSelection -> {
                        if (selectionType.days.contains(date)) {
                            dayView.setSelectionType(DayView.SelectionType.Single)
                        }
                    }
                    // A model with no selection type marks no cell as selected.
                    null -> Unit
                }
                // The counters advance only for real day cells, never for leading blanks.
                dayNumber++
                daysLeft--
            }
            // Rows are re-added in order after removeAllViews, so only the rows this month needs
            // are shown.
            binding.weeksContainer.addView(weekView)
            weekIndex++
        }
    }

    private fun setMonthTitle(monthStartDate: LocalDate) {
        with(context) {
            // Any value outside 1 to 11 falls to December; LocalDate only yields 1 to 12.
            val currentMonthStringId = when (monthStartDate.monthValue) {
                1 -> R.string.month_january
                2 -> R.string.month_february
                3 -> R.string.month_march
                4 -> R.string.month_april
                5 -> R.string.month_may
                6 -> R.string.month_june
                7 -> R.string.month_july
                8 -> R.string.month_august
                9 -> R.string.month_september
                10 -> R.string.month_october
                11 -> R.string.month_november
                else -> R.string.month_december
            }
            val currentMonth = getString(currentMonthStringId)
            // month_of_year is formatted with the month name and the year, e.g. the March string
            // and 2024.
            val currentHeaderText = getString(R.string.month_of_year, currentMonth, monthStartDate.year)
            binding.titleText.text = currentHeaderText
        }
    }

    /**
     * This is the only way to set daySelectedListener, whose setter is private.
     */
    fun setOnDaySelectedListener(listener: ((LocalDate) -> Unit)?) {
        this.daySelectedListener = listener
    }
}
