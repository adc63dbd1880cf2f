/*
 * Runs onDismiss only when the time dialog closes without a picked time. After a pick,
 * DateTimeResultAction has already run it.
 */
package app.fasting.snackbar

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class TimePickerDismissListener(
  private val isResultCaught: Ref.BooleanRef,
  private val onDismiss: () -> Unit
) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface) {
    if (!isResultCaught.element) onDismiss()
  }
}
