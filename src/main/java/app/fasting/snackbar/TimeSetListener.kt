/*
 * Sets the shared flag before forwarding the picked hour and minute, so TimePickerDismissListener
 * skips its own onDismiss call.
 */
package app.fasting.snackbar

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.fasting.FastingTimeDialogInputModel
import kotlin.jvm.internal.Ref

class TimeSetListener(
  private val isResultCaught: Ref.BooleanRef,
  private val onResult: DateTimeResultAction
) : TimePickerDialog.OnTimeSetListener {

  override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
    isResultCaught.element = true
    onResult(FastingTimeDialogInputModel(hour, minute))
  }

}
