/*
 * Draws a row with a 24 dp icon followed by a text title, and the whole row acts as one tap
 * target. Callers supply the text style and click handler, while color, overflow and the line
 * limit pass straight through to AppText.
 */
package app.ui.components3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.LocalUMColorScheme
import app.compose.components.AppText
import app.clickable.spacerWidth

/**
 * A null leadingImage leaves the icon in its drawable colors, and any Color tints it. By default
 * the title has no line limit and clips on overflow.
 */
@Composable
fun TitledButton(
    title: String,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
    leadingImage: Color? = null,
    style: TextStyle,
    height: Float = 4f,
    color: Color = LocalUMColorScheme.current.black.black80,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so recomposition keeps the same instance instead of
    // creating a new one for the clickable modifier on each pass.
    Row(
        // No ripple: clicks are handled without an indication
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() },
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With a null contentDescription the icon is decorative, so accessibility services
        // announce only the title text.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = leadingImage?.let { ColorFilter.tint(it) },
        )
        // The gap between icon and title comes from spacerWidth with the height value, 4 by
        // default.
        spacerWidth(height.dp)
        AppText(
            text = title,
            color = color,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    }
}
