/*
 * Builds one ChangeEatingGroupAction model per MonthModel, keyed by month.month's string form, and
 * passes each the dateSelectedListener as it stands at build time, so set the listener before
 * setData.
 */
package com.veltelio.uniwell.presentation.calendar.contrroller

import calendarepoxy.ChangeEatingGroupAction
import calendar.models.MonthModel
import com.airbnb.epoxy.TypedEpoxyController
import java.time.LocalDate

class CalendarController : TypedEpoxyController<List<MonthModel>>() {

    var dateSelectedListener: ((LocalDate) -> Unit)? = null

    override fun buildModels(months: List<MonthModel>) {
        months.forEach { month ->
            ChangeEatingGroupAction().id(month.month.toString()).dateSelectedListener(dateSelectedListener).month(month).addTo(this)
        }
    }
}
