package app.recipe.ui

import android.view.View
import app.form.FormBuilder
import app.guidance.Guidance
import app.ui.util2.toBitmap
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

// Shows the track guidance over the anchor view, waits for its result and logs that it was shown.
internal suspend fun trackGuidanceCoroutine(fragment: RecipeFragment, guidance: Guidance, anchorView: View, location: IntArray) {
    // requireNotNull throws IllegalArgumentException when the builder produced no item, so in
    // that case nothing is emitted, subscribed or logged.
    fragment.guidanceManager.request(
        requireNotNull(
            FormBuilder().apply {
                button {
                    guidance(guidance)
                    style = R.style.NextGuidanceButtonStyle
                    // The bubble shows no button of its own (textRes 0): a tap anywhere moves on.
                    textRes = 0
                    icon = anchorView.toBitmap()
                    this.location = location
                }
            }.form
        )
    )
    // The result subscription is made only after the request has been emitted, and each
    // result is passed on to the view model.
    fragment.guidanceManager.subscribeForResult(guidance) { fragment.viewModel.onGuidanceResult() }
    // Logged last, so a failed emit never records the guidance as shown.
    fragment.analytics.log(Event.TrackGuidance)
}
