/*
 * Draws the slider's step label as centred text on a rounded, coloured badge.
 */
package slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme
import app.clickable.localizedString as localizedText

@Composable
fun SliderLabel(labelState: MutableState<String>) {

    // Reads labelState.value, so the label recomposes whenever the slider writes a new step label.
    val styledText = localizedText(labelState.value)

    val styledTextStyle = AppTheme.typography.label.copy(color = AppTheme.colors.labelText)

    // Clip comes before background so the fill takes the rounded corners, and padding comes after
    // so the space sits inside the fill.
    Text(
        text = styledText,
        modifier = Modifier
            .clip(RoundedCornerShape(AppTheme.dimens.spacingSmall))
            .background(AppTheme.colors.labelBackground)
            .padding(AppTheme.dimens.spacingSmall),
        textAlign = TextAlign.Center,
        style = styledTextStyle,
    )

}
