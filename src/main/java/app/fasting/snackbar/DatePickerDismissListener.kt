/*
 * Turns closing the date dialog without a picked date into a failure for the waiting coroutine.
 */
package app.fasting.snackbar

import android.content.DialogInterface
import app.fasting.FastingDateDialogInputModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

class DatePickerDismissListener(
  private val isResultCaught: Ref.BooleanRef,
  private val onDismiss: () -> Unit,
  private val continuation: Continuation<FastingDateDialogInputModel>
) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface) {
    // DateSetListener sets this shared flag and resumes the continuation when a date is picked, so
    // only a dismissal without a date gets here.
    if (!isResultCaught.element) {
      onDismiss()
      continuation.resumeWithException(FastingStateException())
    }
  }
}
