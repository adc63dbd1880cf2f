/*
 * Shows or hides a retry snackbar for the view model's error message. A null message hides it;
 * otherwise the resolved error text is shown. The retry action sends a start-attempt event through
 * the view model.
 */
package workout.details

import app.base.UiText
import app.dialog.showRetrySnackbarWithMessage
import app.error.ErrorMessage
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import presentation.workout.viewmodel.WorkoutDetailsViewModel

class ViewModelMessageObserver(
    private val fragment: WorkoutDetailsFragment,
    private val navigator: WorkoutDetailsViewModel
) {
    suspend operator fun invoke(message: ErrorMessage?) =
        fragment.showRetrySnackbarWithMessage(
            isVisible = message != null,
            message = UiText.Plain(message?.errorType?.resolve(fragment.requireContext()).orEmpty()),
            listener = { navigator.onEvent(WorkoutDetailEvent.OnStartAttempt, fragment) }
        )
}
