package app.fasting.snackbar

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.fasting.FastingDateDialogInputModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class DateSetListener(
  private val isResultCaught: Ref.BooleanRef,
  private val continuation: Continuation<FastingDateDialogInputModel>
) : DatePickerDialog.OnDateSetListener {

  /**
   * Marks the result as caught before resuming, so the dismiss that follows does not also resume
   * the continuation, which may only be resumed once.
   */
  override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
    isResultCaught.element = true
    // Converting 0-indexed month (0 is January) to 1-indexed month (1 is January)
    // according to ISO & Gregorian Calendar
    val input = FastingDateDialogInputModel(year, month + 1, day)
    continuation.resume(input)
  }

}
