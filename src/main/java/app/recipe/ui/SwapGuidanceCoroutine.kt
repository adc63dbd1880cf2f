package app.recipe.ui

import android.view.View
import app.form.FormBuilder
import app.ui.util.toBitmap
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.guidance.Guidance

// Shows the swap guidance over the anchor view, waits for its result and logs that it was shown.
internal suspend fun swapGuidanceCoroutine(fragment: RecipeFragment, guidance: Guidance, anchorView: View, location: IntArray) {
    // requireNotNull throws IllegalArgumentException when the builder produced no item, so in that
    // case nothing is emitted, subscribed or logged.
    fragment.guidanceManager.requests.emit(
        requireNotNull(
            FormBuilder().apply {
                button {
                    this.guidance = guidance
                    style = R.style.NextGuidanceButtonStyle
                    visibility = View.GONE
                    anchorBitmap = anchorView.toBitmap()
                    this.location = location
                }
            }.item
        )
    )
    // The result subscription is made only after the request has been emitted, and each result is
    // passed on to the view model.
    fragment.guidanceManager.subscribeForResult(guidance) { fragment.viewModel.onGuidanceResult() }
    // Logged last, so a failed emit never records the guidance as shown.
    fragment.analytics.log(Event.SwapGuidance.shown)
}
