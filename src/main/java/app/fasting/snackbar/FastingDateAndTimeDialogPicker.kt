/*
 * Shows a date picker and then a time picker, and reports both choices together. showDatePicker
 * suspends until a date is set, or fails if its dialog closes without one. The second function
 * then opens the time dialog, which forwards time and date through DateTimeResultAction. Each
 * dialog has its own flag, shared by its set listener and its dismiss listener.
 */
package app.fasting.snackbar

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import app.fasting.FastingDateAndTimeDialogState
import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun showDatePicker(
  state: FastingDateAndTimeDialogState,
  context: Context,
  onDismiss: () -> Unit
): FastingDateDialogInputModel = suspendCancellableCoroutine{ continuation ->
  val isResultCaught = Ref.BooleanRef()
  val dialog = DatePickerDialog(
    context,
    DateSetListener(isResultCaught, continuation),
    state.year,
    state.month - 1,
    state.day,
  )
  dialog.setOnDismissListener(
    DatePickerDismissListener(
      isResultCaught,
      onDismiss,
      continuation
    )
  )
  dialog.show()
  // Cancelling the waiting coroutine closes the dialog that is still open.
  continuation.invokeOnCancellation { dialog.dismiss() }
}

suspend fun showFastingDateAndTimeDialogPicker(
  state: FastingDateAndTimeDialogState,
  context: Context,
  onDismiss: () -> Unit,
  onReceived: (FastingTimeDialogInputModel, FastingDateDialogInputModel) -> Unit
) {
  val date = try {
    showDatePicker(state, context, onDismiss)
  } catch (ex: CancellationException) {
    throw ex
  } catch (ex: Throwable) {
    // A date dialog closed without a date ends the flow here, and the time dialog is not shown;
    // onDismiss has already run in DatePickerDismissListener.
    return
  }
  val dateTimeAction = DateTimeResultAction(
    onReceived,
    date,
    onDismiss
  )
  val isResultCaught = Ref.BooleanRef()
  val timeListener = TimeSetListener(isResultCaught, dateTimeAction)
  val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
  TimePickerDialog(
    context,
    timeListener,
    state.hour,
    state.minute,
    is24HourFormat
  ).apply {
    setOnDismissListener(
      TimePickerDismissListener(
        isResultCaught,
        onDismiss
      )
    )
    show()
  }
}
