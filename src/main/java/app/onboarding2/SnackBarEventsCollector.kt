package app.onboarding2

import app.base.UiText
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment

/**
 * Each snackbar event is shown on the fragment as a message.
 */
class SnackBarEventsCollector(private val fragment: StartMealPlanFragment) : suspend (UiText) -> Unit {
    override suspend fun invoke(value: UiText) {
        fragment.showSnackbarMessage(value)
    }
}
