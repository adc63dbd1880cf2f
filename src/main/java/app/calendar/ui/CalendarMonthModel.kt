/*
 * Shows one month in a calendar list cell through Epoxy: on bind, the model gives its month and
 * day-selection callback to the calendar view reached through the holder's view binding. The
 * holder builds that binding with one shared MonthBinder instance, which maps the item view to
 * VMonthBinding.
 */
package app.calendar.ui

import android.view.View
import app.calendar.ui.CalendarMonthModel.CalendarMonthHolder
import app.epoxy.ViewBindingHolder
import calendar.models.MonthModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.databinding.VMonthBinding
import java.time.LocalDate

abstract class CalendarMonthModel : EpoxyModelWithHolder<CalendarMonthHolder>() {

    @EpoxyAttribute
    var month: MonthModel? = null

    /**
     * DoNotHash keeps the lambda out of Epoxy's model diffing, so a new callback instance alone
     * does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onDaySelected: ((LocalDate) -> Unit)? = null

    // layout resource
    override fun getDefaultLayout(): Int = 2131560049

    override fun bind(holder: CalendarMonthHolder) {
        // The local copy allows the null check on the mutable property; when month is null nothing
        // is called, so a recycled view keeps whatever it showed before.
        val month = month
        if (month != null) {
            holder.binding.calendarView.run {
                bind(month)
                setOnDaySelectedListener(onDaySelected)
            }
        }
    }

    class CalendarMonthHolder : ViewBindingHolder<VMonthBinding>(MonthBinder.BINDER)

    class MonthBinder : (View) -> VMonthBinding {
        override fun invoke(view: View) = VMonthBinding.bind(view)

        companion object {
            val BINDER = MonthBinder()
        }
    }
}
