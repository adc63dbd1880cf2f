/*
 * Shows an error text on the feedback fragment's error view, or hides that view at once when the
 * text is empty.
 */
package app.recipe.ui

import android.view.View
import app.base.UiText
import app.ui2.setUiText
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment

class GiveFeedbackErrorCoroutine(
    private val fragment: GiveFeedbackFragment,
) : suspend (UiText) -> Unit {
    override suspend fun invoke(p1: UiText) {
        // Clearing every pending callback first stops an earlier delayed hide from closing a newer
        // message too soon.
        fragment.handler.removeCallbacksAndMessages(null as Any?)
        if (p1.isEmpty()) {
            fragment.binding.errorView.setVisibility(View.GONE)
            return
        }
        fragment.binding.errorView.setVisibility(View.VISIBLE)
        fragment.binding.errorView.setUiText(p1)
        // Hide the error again after two seconds
        fragment.handler.postDelayed({ ->
                fragment.binding.errorView.setVisibility(View.GONE)
            }, 2000L)
    }
}
