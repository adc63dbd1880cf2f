/*
 * Receives the hour and minute picked in a TimePickerDialog. It passes them to the dialog's view
 * model, tagged with the picker type that fired.
 */
package fasting.onboard

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.lifecycle.viewModelScope
import app.fasting.label.TimePickerType
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import kotlinx.coroutines.launch

internal class FastingTimeSetListener(
    private val dialog: FastingOnboardDialog,
    private val timePickerType: TimePickerType
) :
    TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Launched in the view model scope, so the suspend handler can outlive the picker but is
        // cancelled when the view model is cleared.
        dialog.viewModel.viewModelScope.launch { dialog.viewModel.handleEatingTimeSelected(hourOfDay, minute, timePickerType) }
    }
}
