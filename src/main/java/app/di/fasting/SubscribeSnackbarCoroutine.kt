/*
 * A suspending collector of finish-picker models. Each non-null model opens the date-and-time
 * picker. A dismissal sends OnFinishFastingTimeDialogClosed, and a picked time and date go to
 * FastingResultEventHandler with kind 0.
 */
package app.di.fasting

import app.fasting.snackbar.showFastingDateAndTimeDialogPicker
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingFinishPickerDialogModel
import fasting.FastingScreenEvent

class SubscribeSnackbarCoroutine(
    val fragment: FastingFragment,
) : suspend (FastingFinishPickerDialogModel?) -> Unit {
    override suspend fun invoke(model: FastingFinishPickerDialogModel?) {
        // A null model means there is nothing to show, so the call returns without opening a
        // dialog.
        model?.let {
            val fragment = this.fragment
            val context = fragment.requireContext()
            showFastingDateAndTimeDialogPicker(
                state = it.initialState,
                context = context,
                onDismiss = { fragment.viewModel.onEvent(FastingScreenEvent.OnFinishFastingTimeDialogClosed) },
                onReceived = { time, date -> FastingResultEventHandler(fragment, it, 0).invoke(time, date) },
            )
        }
    }
}
