package app.jalvatro

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler

class JalvaTroContent(
    private val jalvaTro: ResearchBottomSheet,
    private val uriHandler: UriHandler
) {

    @Composable
    operator fun invoke() {
        jalvaTro.data
            .apply {
                // A missing title renders as an empty string, since the sheet requires a non-null
                // title.
                val title = title.orEmpty()
                val subtitle = subtitle
                val finalImage = image
                val buttonTextResId = buttonText
                // The button opens the data's action URL through the composition's URI handler.
                JalvaTro.RenderJalvaTro(title, subtitle, finalImage, buttonTextResId, onButtonClick = {
                    uriHandler.openUri(buttonActionUrl)
                })
            }
    }

}
