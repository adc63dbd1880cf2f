package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.UiText
import app.fasting.snackbar.FastingInfoDialog

// kind 0 draws the error content with the given modifier, any other kind the info dialog with the given text.
@Composable
fun ExploreScreenLambda(
    it: Any?,
    onClick: () -> Unit,
    kind: Int
) = when (kind) {
    // The cast throws ClassCastException if kind and the runtime type of it do not match.
    0 -> ErrorContent(modifier = it as Modifier, onRetryClicked = onClick)
    else -> FastingInfoDialog(it as UiText.Resource, onClick)
}
