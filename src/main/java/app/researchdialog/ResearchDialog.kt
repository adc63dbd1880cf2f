/*
 * Draws the research sheet's body in Compose: a rounded white top panel with a drag handle, a
 * localized title, an optional subtitle and image, and a full-width accent button. Only the
 * subtitle and image are optional, and passing null for either omits it together with the spacing
 * above it.
 */
package app.researchdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import theme.LocalAppColors
import theme.LocalUMTypography
import app.clickable.clickableSingleNoIndication
import app.clickable.localize

object ResearchDialog {
    @Composable
    fun RenderResearchDialog(
        title: String,
        subtitle: String?,
        imageUrl: String?,
        buttonTextResId: String?,
        onButtonClick: () -> Unit,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(LocalAppColors.current.neutral.white)
        ) {
            // drag handle
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(48.dp, 4.dp)
                    .background(LocalAppColors.current.neutral.black, RoundedCornerShape(9.dp))
            )
            Spacer(Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = title.localize(),
                    style = LocalUMTypography.current.h3
                )
                // A null subtitle skips both its text and the 8.dp gap, so the image or the bottom
                // spacer follows the title directly.
                if (subtitle != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = subtitle.localize(),
                        style = LocalUMTypography.current.body1Text
                    )
                }
                // The image spans the full width, and its height comes from the fixed aspect
                // ratio. Crop scales the image to fill that box and cuts off whatever overflows.
                if (imageUrl != null) {
                    Spacer(Modifier.height(16.dp))
                    Image(
                        painter = rememberAsyncImagePainter(imageUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.1096773f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // A null button label renders as an empty string, but the button is still drawn and
            // clickable. Modifiers apply from the outside in. The outer 16.dp padding sits outside
            // the clipped accent background. The click handler comes after the start padding, so
            // the first 16.dp at the button's start edge does not take taps.
            Text(
                text = buttonTextResId?.localize() ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(LocalAppColors.current.primary.accent)
                    .padding(start = 16.dp)
                    .clickableSingleNoIndication(onClick = { onButtonClick() }),
                color = LocalAppColors.current.neutral.white,
                textAlign = TextAlign.Center,
                style = LocalUMTypography.current.buttonBig
            )
        }
    }
}
