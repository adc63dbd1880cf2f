/*
 * A suspending collector of date-and-time picker models. Each non-null model opens the picker on
 * the fasting fragment. Closing the picker sends OnFinishFastingTimeDialogClosed, and a chosen
 * time and date go to a FastingEventHandler built with that model.
 */
package app.di.fasting

import app.fasting.FastingDateAndTimePickerDialogModel
import app.fasting.snackbar.showFastingDateAndTimeDialogPicker
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingScreenEvent

class SubscribeDialogsCoroutine(
    val fragment: FastingFragment,
) : suspend (FastingDateAndTimePickerDialogModel?) -> Unit {
    override suspend fun invoke(model: FastingDateAndTimePickerDialogModel?) {
        model?.let {
            val fragment = this.fragment
            // requireContext throws IllegalStateException if the fragment is detached, so models
            // must arrive while it is attached.
            val context = fragment.requireContext()
            showFastingDateAndTimeDialogPicker(
                state = it.initialState,
                context = context,
                onDismiss = { fragment.viewModel.onEvent(FastingScreenEvent.OnFinishFastingTimeDialogClosed) },
                onReceived = { time, date -> FastingEventHandler(fragment, it).invoke(time, date) },
            )
        }
    }
}
