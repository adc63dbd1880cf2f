/*
 * Keeps the calendar dialog's selection and meal plan bounds in plain fields, publishes derived UI
 * state through StateFlows and sends one-off events through SharedFlows. prepare is called first
 * to set the plan bounds and the first selection. Most actions then change the fields and call
 * refreshState, which rebuilds the apply and clear flags, the selection text, the month list and
 * the shortcut chips. selectDay, selectRange and updateDayState change state without calling
 * refreshState.
 */
package calendar

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.models.CalendarResultModel
import calendar.models.CalendarShortcut
import calendar.models.MonthModel
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the calendar picker dialog: the months it shows, the selection the user builds by
 * tapping days or shortcuts, and the result it hands back on apply.
 */
class CalendarViewModel : ViewModel() {

    /**
     * One shortcut chip as drawn. selected marks the chip of the current shortcut, and enabled is
     * false once today is past the meal plan's end.
     */
    data class ShortcutItem(
        val shortcut: CalendarShortcut,
        @StringRes val titleRedId: Int,
        val selected: Boolean,
        val enabled: Boolean,
    )

    /**
     * The current selection. Its type sets the picking mode, and resetSelection keeps that mode.
     */
    var selection: CalendarSelectionType? = null
    var selectAll: Boolean = false
        private set
    var selectAllType: CalendarSelectionType? = null
        private set
    var shortcut: CalendarShortcut? = null

    /**
     * Both are today until prepare sets them, and the end day counts as part of the plan.
     */
    var mealPlanStartDate: LocalDate = LocalDate.now()
        private set
    var mealPlanEndDate: LocalDate = LocalDate.now()
        private set
    private var markedDays: Set<LocalDate> = emptySet()
    /**
     * How many extra months buildMonths shows before the start month and after the end month.
     */
    private var monthsOffset: Int = 0
    private var isLimitedToMealPlan: Boolean = false

    /** The days that the current selection covers. */
    val selectedDays: Set<LocalDate>
        get() = selection?.let { daysOf(it) }.orEmpty()

    private val applyEnabledState = MutableStateFlow(false)
    val applyEnabled = applyEnabledState.asStateFlow()
    private val clearEnabledState = MutableStateFlow(false)
    val clearEnabled = clearEnabledState.asStateFlow()
    private val selectionTextState = MutableStateFlow("")
    val selectionText = selectionTextState.asStateFlow()
    private val daysState = MutableStateFlow<List<MonthModel>>(emptyList())
    val days = daysState.asStateFlow()
    private val shortcutsState = MutableStateFlow<List<ShortcutItem>>(emptyList())
    val shortcuts = shortcutsState.asStateFlow()
    private val limitState = MutableStateFlow(true)
    val limitFlow = limitState.asStateFlow()

    /**
     * One spare buffer slot lets tryEmit succeed without suspending while a collector is still
     * busy with the previous event.
     */
    private val clearEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clearFlow = clearEvents.asSharedFlow()
    private val selectionEvents = MutableSharedFlow<CalendarResultModel>(extraBufferCapacity = 1)
    val selectionFlow = selectionEvents.asSharedFlow()
    /**
     * replay = 1 keeps the last position, so a collector that starts after prepare still gets the
     * scroll.
     */
    private val scrollEvents = MutableSharedFlow<Int>(replay = 1)
    val scrollPosition = scrollEvents.asSharedFlow()

    /**
     * Formats a day as its number and short month name in the device locale, for example 5 Jan.
     */
    private val dayFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())

    fun prepare(
        mealPlanStartDate: LocalDate,
        cycleDays: Long,
        selectionType: CalendarSelectionType,
        markedDays: Set<LocalDate>,
        monthsOffset: Int,
        isLimitedToMealPlan: Boolean,
    ) {
        // Runs again when the view is recreated; the selection the user made is kept.
        if (selection != null) {
            // Rebuilds the derived state from the kept selection, without resetting the bounds or
            // scrolling again.
            refreshState()
            return
        }
        this.mealPlanStartDate = mealPlanStartDate
        // The plan spans cycleDays days counting the start day. Starting Jan 10 with 7 days, it
        // ends Jan 16. A value of 0 or less counts as 1, so the plan ends on its start day.
        this.mealPlanEndDate = mealPlanStartDate.plusDays(maxOf(cycleDays, 1L) - 1L)
        this.markedDays = markedDays
        this.monthsOffset = monthsOffset
        this.isLimitedToMealPlan = isLimitedToMealPlan
        selection = selectionType
        refreshState()
        val focus = selectionType.firstDate() ?: LocalDate.now()
        // The index of the month that holds the selection's first date, or today. It is -1 when
        // that month is outside the shown range and is clamped to 0 below.
        val position = daysState.value.indexOfFirst {
            it.month.year == focus.year && it.month.month == focus.month
        }
        viewModelScope.launch { scrollEvents.emit(maxOf(position, 0)) }
    }

    fun resetSelection() {
        selectAll = false
        selectAllType = null
        // Keeps the picking mode but empties the selection; a null selection stays null.
        selection = when (selection) {
            is CalendarSelectionType.SingleDaySelection -> CalendarSelectionType.SingleDaySelection()
            is CalendarSelectionType.RangeDaysSelection -> CalendarSelectionType.RangeDaysSelection()
            is CalendarSelectionType.MultipleDaysSelection -> CalendarSelectionType.MultipleDaysSelection(emptySet())
            null -> null
        }
    }

    fun selectDay(date: LocalDate, selection: CalendarSelectionType.SingleDaySelection) {
        this.selection = selection.copy(day = date)
    }

    fun selectRange(range: Pair<LocalDate, LocalDate>, selection: CalendarSelectionType.RangeDaysSelection) {
        this.selection = selection.copy(range = range)
    }

    /** The days from [start] to [end], both included; only [start] when [end] is null. */
    fun datesBetween(start: LocalDate, end: LocalDate?): List<LocalDate> {
        if (end == null) return listOf(start)
        val dates = mutableListOf<LocalDate>()
        var day = start
        // Steps one day at a time. Jan 3 to Jan 5 gives three days, and an end before the start
        // gives an empty list.
        while (!day.isAfter(end)) {
            dates.add(day)
            day = day.plusDays(1)
        }
        return dates
    }

    /** Redraws the month that holds [date] with [selection]. */
    fun updateDayState(date: LocalDate, selection: CalendarSelectionType?) {
        // Only the month with date's year and month is replaced; every other month object is kept
        // as it is.
        daysState.value = daysState.value.map { month ->
            if (month.month.year == date.year && month.month.month == date.month) {
                month.copy(selectionType = selection)
            } else {
                month
            }
        }
    }

    fun refreshState() {
        val current = selection
        // A null selection counts as empty, so Clear is off and the text is blank.
        val isEmpty = current == null || current.isEmpty()
        // The dialog reads Apply's flag inverted: false while a day is picked, so that Apply takes taps.
        applyEnabledState.value = isEmpty
        clearEnabledState.value = !isEmpty
        selectionTextState.value = current?.let { selectionText(it) }.orEmpty()
        daysState.value = buildMonths(current)
        shortcutsState.value = if (current is CalendarSelectionType.RangeDaysSelection) {
            val today = LocalDate.now()
            CalendarShortcut.entries.map {
                ShortcutItem(
                    shortcut = it,
                    titleRedId = it.nameRes,
                    selected = it == shortcut,
                    enabled = !today.isAfter(mealPlanEndDate),
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * The selection is cleared and the state rebuilt before clearEvents fires, so listeners
     * already see the emptied state.
     */
    fun onClearClicked() {
        resetSelection()
        shortcut = null
        refreshState()
        clearEvents.tryEmit(Unit)
    }

    fun onApplyClicked() {
        // Nothing is sent while there is no selection or it is empty. The result carries the
        // active shortcut, if there is one.
        val current = selection ?: return
        if (current.isEmpty()) return
        viewModelScope.launch { selectionEvents.emit(CalendarResultModel(current, shortcut)) }
    }

    /** Selects every day of the meal plan, or clears the selection when all are selected. */
    fun onShortCutAllClicked() {
        // Read before resetSelection clears selectAll, so a second tap leaves the selection empty.
        val wasAll = selectAll
        val current = selection
        resetSelection()
        shortcut = null
        if (!wasAll && current != null) {
            // Single-day mode keeps the day picked before the tap. Range mode spans the plan's
            // start to its end. Multiple mode lists every plan day, so Jan 10 to Jan 16 gives
            // seven days.
            val all = when (current) {
                is CalendarSelectionType.SingleDaySelection -> current
                is CalendarSelectionType.RangeDaysSelection ->
                    CalendarSelectionType.RangeDaysSelection(mealPlanStartDate to mealPlanEndDate)
                is CalendarSelectionType.MultipleDaysSelection ->
                    CalendarSelectionType.MultipleDaysSelection(
                        datesBetween(mealPlanStartDate, mealPlanEndDate).toSet()
                    )
            }
            selection = all
            selectAll = true
            selectAllType = all
        }
        clearEvents.tryEmit(Unit)
        refreshState()
    }

    /** A shortcut selects the days from today on, cut at the meal plan's end; tapping it again clears it. */
    fun onShortcutsChipsClicked(item: ShortcutItem) {
        // Cast before the reset. Outside range mode it is null, so the tap only clears the
        // selection.
        val current = selection as? CalendarSelectionType.RangeDaysSelection
        resetSelection()
        shortcut = null
        // A chip that was already selected is just cleared. Otherwise, with daysRange 7 on Jan 12
        // and a plan ending Jan 14, the range becomes Jan 12 to Jan 14.
        if (current != null && !item.selected) {
            shortcut = item.shortcut
            val start = LocalDate.now()
            val end = start.plusDays(item.shortcut.daysRange - 1L)
            selectRange(start to minOf(end, mealPlanEndDate), CalendarSelectionType.RangeDaysSelection())
        }
        refreshState()
    }

    private fun daysOf(selection: CalendarSelectionType): Set<LocalDate> = when (selection) {
        is CalendarSelectionType.SingleDaySelection -> setOfNotNull(selection.day)
        is CalendarSelectionType.RangeDaysSelection ->
            selection.range?.let { datesBetween(it.first, it.second).toSet() }.orEmpty()
        is CalendarSelectionType.MultipleDaysSelection -> selection.days
    }

    /**
     * Multiple days are sorted before joining, so the text reads in date order whatever order the
     * days were picked in.
     */
    private fun selectionText(selection: CalendarSelectionType): String = when (selection) {
        is CalendarSelectionType.SingleDaySelection -> selection.day?.format(dayFormatter).orEmpty()
        is CalendarSelectionType.RangeDaysSelection -> selection.range?.let { (start, end) ->
            if (start == end) start.format(dayFormatter)
            else "${start.format(dayFormatter)} – ${end.format(dayFormatter)}"
        }.orEmpty()
        is CalendarSelectionType.MultipleDaysSelection ->
            selection.days.sorted().joinToString(", ") { it.format(dayFormatter) }
    }

    private fun buildMonths(selection: CalendarSelectionType?): List<MonthModel> {
        // Both bounds move to the first of their month so the loop steps whole months. Start Jan
        // 10, end Mar 5 and offset 1 give December through April, five months.
        val first = mealPlanStartDate.withDayOfMonth(1).minusMonths(monthsOffset.toLong())
        val last = mealPlanEndDate.withDayOfMonth(1).plusMonths(monthsOffset.toLong())
        val months = mutableListOf<MonthModel>()
        var month = first
        while (!month.isAfter(last)) {
            val sameMonth = { date: LocalDate -> date.year == month.year && date.month == month.month }
            // Start and max dates are set only on the months that hold the plan's start or end,
            // and only when the picker is limited to the plan.
            months.add(
                MonthModel(
                    month = month,
                    markedDays = markedDays.filter(sameMonth).toSet(),
                    monthStartDate = mealPlanStartDate.takeIf { isLimitedToMealPlan && sameMonth(it) },
                    monthMaxDate = mealPlanEndDate.takeIf { isLimitedToMealPlan && sameMonth(it) },
                    selectionType = selection,
                )
            )
            month = month.plusMonths(1)
        }
        return months
    }
}
