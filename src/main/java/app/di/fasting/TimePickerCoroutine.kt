/*
 * Opens an Android time picker for each non-null start-picker model. The picker is preset to the
 * model's hour and minute and follows the device's 12- or 24-hour setting.
 * FastingTimePickerListener receives the chosen time.
 */
package app.di.fasting

import android.app.TimePickerDialog
import android.text.format.DateFormat
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingScreenEvent
import fasting.FastingStartPickerDialogModel

class TimePickerCoroutine(
    val fragment: FastingFragment,
) : suspend (FastingStartPickerDialogModel?) -> Unit {
    override suspend fun invoke(model: FastingStartPickerDialogModel?) {
        model?.let {
            val fragment = this.fragment
            TimePickerDialog(
                fragment.context,
                FastingTimePickerListener(fragment, it),
                it.hour,
                it.minute,
                DateFormat.is24HourFormat(fragment.context),
            ).apply {
                // The dismiss listener fires after a time is set as well as on cancel, so this
                // close event is sent either way.
                setOnDismissListener { fragment.viewModel.onEvent(FastingScreenEvent.OnFinishFastingTimeDialogClosed) }
            }.show()
        }
    }
}
