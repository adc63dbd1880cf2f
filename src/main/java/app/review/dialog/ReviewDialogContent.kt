/*
 * Draws the confirmation buttons, wired to the dialog's accept and reject handlers. A
 * LaunchedEffect keyed on Unit runs once on entering composition, not on recompositions. It sends
 * the "review_param" argument, if present, to the view model's event channel.
 */
package app.review.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import app.review.ReviewParamEvent
import app.ui.actions3.ConfirmationContent

@Composable
fun ReviewDialogContent(dialog: ReviewDialog) {
    val uriHandler = LocalUriHandler.current
    ConfirmationContent(
        { dialog.onAccept(uriHandler) },
        dialog::onReject
    )

    LaunchedEffect(Unit) {
        dialog.requireArguments().getString("review_param")?.let { param ->
            dialog.viewModel.eventChannel.send(
                ReviewParamEvent(param)
            )
        }
    }
}
