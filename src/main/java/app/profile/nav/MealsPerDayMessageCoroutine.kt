/*
 * Shows or hides a retry snackbar on the meals-per-day screen, depending on whether an error item
 * is present.
 */
package app.profile.nav

import app.base.UiText
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import diary.state.ErrorWithRetry

class MealsPerDayMessageCoroutine(
    private val item: ErrorWithRetry?,
    private val fragment: MealsPerDayFragment,
) {
    fun run() {
        val error = item

        val show = error != null
        // With no item, show is false, the text falls back to empty, and the retry callback below
        // does nothing.
        val text = error?.errorType?.resolve(fragment.requireContext()) ?: ""

        fragment.showRetrySnackbarWithMessage(
            show,
            UiText.Simple(text),
            { error?.action?.invoke() }
        )
    }
}
