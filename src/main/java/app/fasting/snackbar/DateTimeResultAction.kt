/*
 * Callable that takes the picked time, passes it with the earlier picked date to onReceived, and
 * then runs onDismiss, in that order.
 */
package app.fasting.snackbar

import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel

class DateTimeResultAction(
  private val onReceived: (FastingTimeDialogInputModel, FastingDateDialogInputModel) -> Unit,
  private val dateInput: FastingDateDialogInputModel,
  private val onDismiss: () -> Unit
) : (FastingTimeDialogInputModel) -> Unit {
  override fun invoke(timeInput: FastingTimeDialogInputModel) {
    onReceived(timeInput, dateInput)
    onDismiss()
  }
}
