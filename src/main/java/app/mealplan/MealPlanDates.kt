/*
 * Date helpers for a meal plan: one cuts a plan's span into consecutive windows, one builds a date
 * picker that allows only today onward, and one lists every day between two dates. The splitter
 * picks an anchor window, repeats its length backward and forward to the plan's bounds, clips the
 * edge pieces, and adds one-day markers just outside the plan.
 */
package app.mealplan

import app.meal.MealPlan
import app.mealplan3.DateRange
import app.mealplan3.DateRangeType
import com.veltelio.uniwell.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import java.util.stream.LongStream

/**
 * Example with days as offsets: plan 0..20 and selection 10..13 give marker -1, then 0..1, 2..5,
 * 6..9, 10..13, 14..17, 18..20, then marker 21.
 */
fun MealPlan.splitByMealPlan(
    currentUserSelectedStartDate: LocalDate,
    currentUserSelectedEndDate: LocalDate
): List<DateRange> {

    val containsStartDate =
        currentUserSelectedStartDate <= this.endDate && currentUserSelectedStartDate >= this.mealPlanStartDate
    val containsEndDate =
        currentUserSelectedEndDate <= this.endDate && currentUserSelectedEndDate >= this.mealPlanStartDate

    val startDate: LocalDate
    val endDate: LocalDate

    // If either selected end falls outside the plan, the first seven days of the plan are used
    // instead, even when the plan is shorter than that.
    if (containsStartDate && containsEndDate) {
        startDate = currentUserSelectedStartDate
        endDate = currentUserSelectedEndDate
    } else {
        startDate = this.mealPlanStartDate
        endDate = this.mealPlanStartDate.plusDays(6)
    }
    val daysBetweenStartAndEndDate: Long = ChronoUnit.DAYS.between(startDate, endDate)

    var leftStartDate: LocalDate = startDate
    val leftDateRangeList: ArrayList<DateRange> = ArrayList()
    var leftSegmentOfWeekEndDate: LocalDate
    while (true) {
        // Steps back one whole window at a time, and the first window that starts before the plan
        // ends the loop without being added.
        leftStartDate = leftStartDate.minusDays(daysBetweenStartAndEndDate + 1)
        leftSegmentOfWeekEndDate = leftStartDate.plusDays(daysBetweenStartAndEndDate)
        if (leftStartDate.isBefore(this.mealPlanStartDate)) break
        leftDateRangeList.add(
            DateRange(leftStartDate, leftSegmentOfWeekEndDate, DateRangeType.ActiveMealPlan)
        )
    }
    // The window that ended the loop may still overlap the plan, so its overlap is kept from the
    // plan start. If the anchor begins on the plan start, that window ends the day before and
    // nothing is added.
    if (leftSegmentOfWeekEndDate.compareTo(this.mealPlanStartDate) >= 0) {
        leftDateRangeList.add(
            DateRange(
                this.mealPlanStartDate,
                leftSegmentOfWeekEndDate,
                DateRangeType.ActiveMealPlan
            )
        )
    }

    var rightStartDate: LocalDate
    val rightDateRangeList: ArrayList<DateRange> = ArrayList()
    var rightEndDate: LocalDate = endDate
    while (true) {
        rightStartDate = rightEndDate.plusDays(1)
        rightEndDate = rightStartDate.plusDays(daysBetweenStartAndEndDate)
        if (rightEndDate.isBefore(this.endDate) || rightEndDate.isEqual(this.endDate)) {
            rightDateRangeList.add(
                DateRange(rightStartDate, rightEndDate, DateRangeType.ActiveMealPlan)
            )
        } else {
            break
        }
    }
    // The window that broke the loop is kept up to the plan end if it starts inside the plan. With
    // the seven-day fallback on a shorter plan, rightStart is already past the end.
    if (rightStartDate.compareTo(this.endDate) <= 0) {
        rightDateRangeList.add(
            DateRange(rightStartDate, this.endDate, DateRangeType.ActiveMealPlan)
        )
    }

    val beforeMealPlan = DateRange(
        this@splitByMealPlan.mealPlanStartDate.minusDays(1),
        this@splitByMealPlan.mealPlanStartDate.minusDays(1),
        DateRangeType.BeforeMealPlan
    )
    val afterMealPlan = DateRange(
        this@splitByMealPlan.endDate.plusDays(1),
        this@splitByMealPlan.endDate.plusDays(1),
        DateRangeType.AfterMealPlan
    )
    val dateRangeList: ArrayList<DateRange> = ArrayList()
    dateRangeList.add(beforeMealPlan)
    dateRangeList.addAll(leftDateRangeList)
    dateRangeList.add(DateRange(startDate, endDate, DateRangeType.ActiveMealPlan))
    dateRangeList.addAll(rightDateRangeList)
    dateRangeList.add(afterMealPlan)

    // The left list was built backward, so sorting by start puts every piece in calendar order.
    return dateRangeList.sortedBy { it.startDate }
}

fun LocalDate.createDatePicker(isForFilterCalendar: Boolean): MaterialDatePicker<Long> {
    // The picker works in UTC epoch milliseconds, so midnight at offset zero is converted from
    // seconds.
    val selection =
        TimeUnit.SECONDS.toMillis(this.atStartOfDay().toEpochSecond(ZoneOffset.ofHours(0)))
    // Today comes from the system clock and default zone. It sets where the calendar opens and is
    // the earliest date the validator allows.
    val accessFrom =
        TimeUnit.SECONDS.toMillis(LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.ofHours(0)))

    val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        .setTheme(R.style.ThemeInviteFriends_DatePicker)
        .setSelection(selection)
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setStart(accessFrom)
                .setValidator(DateValidatorPointForward.from(accessFrom))
                .build()
        )
    if (isForFilterCalendar) {
        datePickerBuilder.setTitleText(R.string.select_date)
    }
    return datePickerBuilder.build()
}

/**
 * Returns each day from the earlier date to the later one in ascending order with both ends
 * included, whatever order they are passed in: day 5 to day 3 gives 3, 4, 5.
 */
fun LocalDate.datesBetween(endDate: LocalDate): List<LocalDate> {
    if (this == endDate) return listOf(this)

    val first: Long
    val last: Long

    if (this < endDate) {
        first = this.toEpochDay()
        // LongStream.range excludes its upper bound, so one extra day keeps the last date.
        last = endDate.plusDays(1).toEpochDay()
    } else if (this > endDate) {
        first = endDate.toEpochDay()
        last = this.plusDays(1).toEpochDay()
    } else {
        first = 0
        last = 0
    }

    return LongStream.range(first, last).mapToObj(LocalDate::ofEpochDay).collect(Collectors.toList())
}
