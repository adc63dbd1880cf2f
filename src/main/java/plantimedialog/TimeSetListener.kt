package plantimedialog

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.fasting.label.TimePickerType
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.EvmeViaTimeBottomDialog
import fasting.changeplantime.ChangePlanTimeAction

/**
 * The time picker that the change-plan-time dialog opens for one end of the eating window: the
 * picked time goes to the dialog's view model, tagged with that end.
 */
class TimeSetListener(
    private val dialog: EvmeViaTimeBottomDialog,
    private val type: TimePickerType,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        dialog.viewModel.onEvent(ChangePlanTimeAction.OnNewTimeSelected(type, hourOfDay, minute))
    }
}
