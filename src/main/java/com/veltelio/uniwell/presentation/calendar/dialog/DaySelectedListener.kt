/*
 * Applies a tapped calendar day to the view model's current selection, following the rules of its
 * type: single day, range or multiple days. It then has the view model refresh its state.
 */
package com.veltelio.uniwell.presentation.calendar.dialog

import calendar.CalendarViewModel
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate

internal class DaySelectedListener(
    private val viewModel: CalendarViewModel,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        viewModel.selection?.let { selection ->
            when (selection) {
                is CalendarSelectionType.SingleDaySelection -> {
                    // Tapping the day that is already selected leaves the selection unchanged.
                    if (selection.day != date) {
                        viewModel.resetSelection()
                        viewModel.selectDay(date, selection)
                    }
                }

                is CalendarSelectionType.RangeDaysSelection -> {
                    // The old selection is always reset before a new range is set.
                    viewModel.resetSelection()
                    if (selection.range == null) {
                        viewModel.selectRange(date to date, selection)
                    } else {
                        val (start, end) = selection.range
                        // A one-day range grows into an ordered range. From start 10, tapping 5
                        // gives 5 to 10, tapping 12 gives 10 to 12 and tapping 10 keeps 10 to 10.
                        // A range longer than one day starts over at the tapped day.
                        if (start == end) {
                            when {
                                start.isAfter(date) -> viewModel.selectRange(date to start, selection)
                                else -> viewModel.selectRange(start to date, selection)
                            }
                        } else {
                            viewModel.selectRange(date to date, selection)
                        }
                    }
                }

                is CalendarSelectionType.MultipleDaysSelection -> {
                    // Only the days returned by datesBetween(date, null) get updateDayState after
                    // the change.
                    val dates = viewModel.datesBetween(date, null)
                    val selectedDays = selection.days
                    val selectedDaysMut = selectedDays.toMutableSet()
                    if (selectedDays.contains(date)) {
                        // In select-all mode, a selected day is removed only if it lies outside
                        // selectAllType, not on every tap.
                        if (viewModel.selectAll) {
                            viewModel.selectAllType?.let { selectAllType ->
                                val belong = when (selectAllType) {
                                    is CalendarSelectionType.SingleDaySelection -> {
                                        selectAllType.day == date
                                    }

                                    is CalendarSelectionType.RangeDaysSelection -> {
                                        // Both ends count, so a day equal to the range start or
                                        // end belongs. A null range matches nothing.
                                        selectAllType.range?.let { range ->
                                            (range.first.isEqual(date) || range.first.isBefore(date)) && (range.second.isAfter(date) || range.second.isEqual(date))
                                        } ?: false
                                    }

                                    is CalendarSelectionType.MultipleDaysSelection -> {
                                        selectAllType.days.contains(date)
                                    }
                                }
                                if (!belong) {
                                    selectedDaysMut.remove(date)
                                } else if (!viewModel.selectedDays.contains(date)) {
                                    selectedDaysMut.add(date)
                                }
                            } ?: run {
                                if (!viewModel.selectedDays.contains(date)) {
                                    selectedDaysMut.add(date)
                                }
                            }
                        } else {
                            selectedDaysMut.remove(date)
                        }
                    } else {
                        if (!viewModel.selectedDays.contains(date)) {
                            selectedDaysMut.add(date)
                        }
                    }
                    viewModel.selection = CalendarSelectionType.MultipleDaysSelection(selectedDaysMut)
                    dates.forEach {
                        viewModel.updateDayState(it, viewModel.selection)
                    }
                }
            }
        }
        viewModel.refreshState()
    }
}
