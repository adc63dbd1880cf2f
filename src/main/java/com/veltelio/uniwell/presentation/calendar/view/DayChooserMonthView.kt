/*
 * Draws one month as a grid of week rows for choosing a day. onFinishInflate inflates six week
 * rows once, and each bind reuses them. A bind clears the container, re-adds as many rows as the
 * month needs, and fills each DayView with its day number, range state, today marker and
 * selection. Clicks pass the clicked date to the listener set through setOnDaySelectedListener.
 * bind must run only after inflation, because it relies on binding and the weeks list.
 */
package com.veltelio.uniwell.presentation.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import calendar.CalendarMonthState
import com.unimeal.android.R
import databinding.DayChooserMonthBinding
import dates.DateFormatters
import dates.LocaleProvider
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

@SuppressLint("ViewConstructor")
class DayChooserMonthView : FrameLayout {

    /**
     * Read once from the default Locale; the grid's first column is this weekday.
     */
    private val firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private lateinit var binding: DayChooserMonthBinding
    private val weeks = mutableListOf<ViewGroup>()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun bind(monthState: CalendarMonthState) = with(monthState) {
        val month = monthState.month
        val today = LocalDate.now()
        val totalDays = month.month.length(month.isLeapYear)
        // This is the weekday of the 1st of the month, and cells are left blank until the column
        // walk reaches it.
        val firstDayOfGrid = month.with(ChronoField.DAY_OF_MONTH, 1L).dayOfWeek

        setMonthTitle(month)
        binding.weeksContainer.removeAllViews()

        var date = firstDayOfWeek
        var started = false
        var monthDay = 1
        // Only cells from the 1st onward decrement this counter, so the loop stops after the row
        // holding the last day. Example: with Monday first, a 31-day month starting on Saturday
        // fills 2 days in row one, 7 in each of the next four rows, and the last day in a sixth
        // row.
        var remainingDays = totalDays
        var weekIndex = 0

        while (remainingDays > 0) {
            val week = weeks[weekIndex]
            for (i in DayOfWeek.values().indices) {
                // Cells before the first day of the month stay empty
                if (!started && date != firstDayOfGrid) {
                    (week.getChildAt(i) as DayView).reset()
                    week.getChildAt(i).setOnClickListener(null)
                    date = date.plus(1L)
                    continue
                }
                started = true
                (week.getChildAt(i) as DayView).reset()
                week.getChildAt(i).setOnClickListener(null)

                // Cells after the last day are reset and left without a number or click handler.
                if (monthDay <= totalDays) {
                    val day = week.getChildAt(i) as DayView
                    // Each cell captures its own date, so its click reports that date rather than
                    // the loop's final value.
                    val currentDate = month.withDayOfMonth(monthDay)
                    day.setOnClickListener { daySelectedListener?.invoke(currentDate) }
                    // The second argument compares only the day-of-month of minDate and maxDate,
                    // not their month or year; a null bound leaves that side open. Example:
                    // minDate on the 10th makes it true only for days 10 and later.
                    day.setState(monthDay, monthDay >= (minDate?.dayOfMonth
                        ?: 0) && monthDay <= (maxDate?.dayOfMonth
                        ?: Int.MAX_VALUE))
                    // Today is marked only when the year and month also match the month being
                    // shown.
                    if (month.year == today.year && month.monthValue == today.monthValue && today.dayOfMonth == monthDay) {
                        day.isActivated = true
                    }
                    if (selectedDates.isNotEmpty() && selectedDates.contains(currentDate)) {
                        day.setSelectionType(DayView.SelectionType.Single)
                    }
                    monthDay += 1
                }

                remainingDays -= 1
                date = date.plus(1L)
            }

            // Rows were detached by removeAllViews, so each bind re-adds only the rows it fills.
            binding.weeksContainer.addView(week)
            weekIndex++
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMonthTitle(date: LocalDate) {
        binding.monthTitle.text = date.format(DateFormatters.ofPattern(LocaleProvider.locale, "LLLL yyyy"))
    }

    private var daySelectedListener: ((LocalDate) -> Unit)? = null

    fun setOnDaySelectedListener(listener: ((LocalDate) -> Unit)?) {
        daySelectedListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DayChooserMonthBinding.bind(this)
        // Six rows are inflated, the most any month can span in this grid.
        for (i in 0..5) {
            weeks.add(LayoutInflater.from(binding.weeksContainer.context).inflate(R.layout.v_week, binding.weeksContainer, false) as ViewGroup)
        }
    }
}
