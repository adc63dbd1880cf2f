/*
 * Supplies a function that binds an inflated dialog view to CalendarDialogBinding, for
 * viewBinding.
 */
package com.veltelio.uniwell.presentation.calendar.dialog

import android.view.View
import app.ui.binding.CalendarDialogBinding

internal object CalendarBindingFunction : (View) -> CalendarDialogBinding {
    override fun invoke(view: View): CalendarDialogBinding {
        return CalendarDialogBinding.bind(view)
    }
}
