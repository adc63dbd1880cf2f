/*
 * Binds one month to a MonthView inside an Epoxy list. The month and the day listener are set
 * through chained setters before the model is added. bind pushes them onto the view, and unbind
 * detaches the listener so that a recycled view does not report taps to a stale model.
 */
package calendarepoxy

import calendar.models.MonthModel
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.view.MonthView
import java.time.LocalDate

/**
 * Epoxy model of one month of the calendar dialog, shaped as Epoxy's processor shapes a model
 * class: chained setters, and equality over the month (the listener is not compared).
 */
class ChangeEatingGroupAction : EpoxyModel<MonthView>() {

    private var month: MonthModel? = null
    private var dateSelectedListener: ((LocalDate) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_calendar_month

    override fun id(key: CharSequence?): ChangeEatingGroupAction {
        super.id(key)
        return this
    }

    fun month(month: MonthModel): ChangeEatingGroupAction {
        // This is Epoxy's check that the model is not changed after it was added. The setters call
        // it before writing, because a later change would shift the model's equality and hash.
        onMutation()
        this.month = month
        return this
    }

    fun dateSelectedListener(listener: ((LocalDate) -> Unit)?): ChangeEatingGroupAction {
        onMutation()
        this.dateSelectedListener = listener
        return this
    }

    override fun bind(view: MonthView) {
        month?.let { view.bindMonth(it) }
        view.setOnDaySelectedListener(dateSelectedListener)
    }

    override fun unbind(view: MonthView) {
        view.setOnDaySelectedListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEatingGroupAction || !super.equals(other)) return false
        return month == other.month
    }

    override fun hashCode(): Int = 31 * super.hashCode() + (month?.hashCode() ?: 0)
}
