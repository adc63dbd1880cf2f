/*
 * Turns a swap-calendar state into one calendar-month Epoxy model per entry of its selected-dates
 * map, and wires each model to the same date-selection listener.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import calendaritem.CalendarMonthModel
import com.airbnb.epoxy.TypedEpoxyController
import org.threeten.bp.LocalDate
import swapcalendar.SwapCalendarViewModel

class SwapCalendarController : TypedEpoxyController<SwapCalendarViewModel.CalendarState>() {

    var dateSelectedListener: ((LocalDate) -> Unit)? = null

    override fun buildModels(data: SwapCalendarViewModel.CalendarState) {
        // Each model's ID is the month's string form, so it stays stable across rebuilds. Entries
        // appear in the map's iteration order, and the listener must be assigned before setData
        // because it is read here.
        data.selectedDates.forEach { (_, value) ->
            CalendarMonthModel()
                .modelId(value.month.toString())
                .dateSelectedListener(dateSelectedListener)
                .calendarMonth(value)
                .addTo(this)
        }
    }

}
