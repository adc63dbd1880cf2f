/*
 * Draws a disclaimer block for AI-generated content: a thin divider in the border color, then a
 * row holding a tinted sparkles icon, a small spacer and the disclaimer text. The same string is
 * measured on its own so the icon can be sized and shifted to sit centered against that height
 * instead of against the row's top edge. The caller must pass all three colors, while the string
 * and style fall back to a string resource and the theme's bodyMedium.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.utils.PreviewThemes

/**
 * Test tag put on the sparkles icon so UI tests can find it by this name.
 */
const val ZuicIcAiTag = "ZuicIcAiTag"

@OptIn(ExperimentalTextApi::class)
@Composable
fun AiDisclaimer(
    textColor: Color,
    imageColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    textDisclaimer: String = stringResource(R.string.zuia_generated_by_ai),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The divider's height comes from a dimension resource set through its modifier, and its
        // color is borderColor.
        Divider(
            modifier = Modifier.height(dimensionResource(R.dimen.zuic_ai_disclaimer_border_vertical_height)),
            color = borderColor,
        )
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zuic_ai_disclaimer_message_horizontal_padding),
                vertical = dimensionResource(R.dimen.zuic_ai_disclaimer_message_vertical_padding),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The measurer lays the string out without a width limit, so the measured height
            // follows the string's own line breaks, not wrapping at the row's width.
            val textMeasurer = rememberTextMeasurer()
            // The key list holds textDisclaimer, textStyle and textMeasurer, so a changed string or
            // style measures the height again.
            val textHeight by remember(textDisclaimer, textStyle, textMeasurer) {
                derivedStateOf {
                    // Only the pixel height of the layout is kept; center alignment goes into a
                    // copy of the style, so the passed style itself is unchanged.
                    textMeasurer.measure(
                        text = textDisclaimer,
                        style = textStyle.copy(textAlign = TextAlign.Center),
                    ).size.height
                }
            }
            val density = LocalDensity.current
            // The pixel height is turned into Dp here and back into pixels inside the layout
            // block, using the current density both ways.
            val newHeight: Dp = with(density) {
                textHeight.toDp()
            }
            Image(
                painter = painterResource(R.drawable.zuic_ic_ai_sparkles),
                contentDescription = null,
                modifier = Modifier
                    .testTag(ZuicIcAiTag)
                    // Centers the icon vertically against the measured text height.
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(
                                minWidth = newHeight.toPx().toInt() / 2,
                            ),
                        )
                        // Worked case: a 40 px text height gives a center of 20; with a 24 px tall
                        // icon, yPos is 20 - 12 = 8, so the icon moves down 8 px. An icon taller
                        // than the text gives a negative yPos and draws above the row's top.
                        val firstLineCenter = newHeight.toPx().toInt() / 2
                        val yPos = firstLineCenter - placeable.height / 2
                        // The reported size is the icon's own, so the offset moves only where it
                        // draws, not the space the row gives it.
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, yPos)
                        }
                    },
                colorFilter = ColorFilter.tint(imageColor),
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.zuic_horizontal_spacing_xxsmall)),
            )
            // The visible text uses textStyle as passed, without the center alignment added for
            // measuring.
            Text(
                text = textDisclaimer,
                color = textColor,
                style = textStyle,
            )
        }
    }
}

/**
 * Preview of the disclaimer with fixed colors and the default string and style, shown under the
 * PreviewThemes annotation.
 */
@PreviewThemes
@Composable
private fun PreviewAiDisclaimer() {
    UiComposeAndroidTheme {
        AiDisclaimer(
            textColor = Color.Black,
            imageColor = Color.Gray,
            borderColor = Color.LightGray,
        )
    }
}
