/*
 * Maps the bottom sheet's DialogData onto ResearchDialog.RenderResearchDialog and makes the button
 * open buttonActionUrl through the supplied UriHandler.
 */
package app.researchdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler

class ResearchDialogContent(
    private val researchDialog: ResearchBottomSheet,
    private val uriHandler: UriHandler
) {

    @Composable
    operator fun invoke() {
        researchDialog.data
            .apply {
                // A null title becomes an empty string, while subtitle and image stay nullable so
                // the renderer can leave them out.
                val title = title.orEmpty()
                val subtitle = subtitle
                val finalImage = image
                val buttonTextResId = buttonText
                ResearchDialog.RenderResearchDialog(title, subtitle, finalImage, buttonTextResId, onButtonClick = {
                    uriHandler.openUri(buttonActionUrl)
                })
            }
    }

}
