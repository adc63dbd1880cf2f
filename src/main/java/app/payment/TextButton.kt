/*
 * Draws a full-width, rounded button row that is at least 48 dp tall. The enabled flag picks the
 * background color, gates the click and decides whether the optional icon appears before the text.
 * The disabled color defaults to the normal one, so a disabled button looks the same unless the
 * caller passes another color.
 */
package app.payment

import app.clickable.clickableSingleNoIndication
import app.clickable.spacerWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors

@Composable
fun TextButton(
    enabled: Boolean,
    textButton: String,
    textColor: Color,
    backgroundColor: Color,
    disabledBackgroundColor: Color = backgroundColor,
    textStyle: TextStyle = ThemeAccessors.typography.buttonBig,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Clip comes before background so the fill gets the 9 dp rounded corners. heightIn sets only a
    // minimum, so large text can make the button taller.
    val modifier = Modifier
        .heightIn(48.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(9.dp))
        .background(
            color = if (enabled) backgroundColor else disabledBackgroundColor
        ).clickableSingleNoIndication {
            // The click handler stays attached while disabled, so this check is what makes
            // disabled taps do nothing.
            if (enabled) onClick()
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon shows only when disabled and supplied, with a 4 dp gap before the label.
        if (!enabled && icon != null) {
            icon()
            spacerWidth(4.dp)
        }
        Text(
            text = textButton,
            style = textStyle,
            color = textColor
        )
    }
}
