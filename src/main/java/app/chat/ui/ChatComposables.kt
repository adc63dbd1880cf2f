/*
 * Two Compose rows for chat screens. TipRow is a 64dp tip entry with an icon, a one-line title, a
 * right arrow and a bottom divider. TipRow turns a 1dp border into pixels and hands it to a
 * remembered BorderDrawLambda. ClickableIcon shows a tappable back arrow beside a caption and
 * forwards taps to its callback.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingleNoIndication
import app.clickable.spacerWidth
import app.compose.components.AppText
import com.veltelio.uniwell.R
import theme.LocalAppColors
import theme.LocalUMTypography

/**
 * Both icon and title are resource ids. The 16dp padding inside the 64dp height leaves 32dp for
 * the content.
 */
@Composable
fun TipRow(modifier: Modifier, icon: Int, title: Int) {
    val colors = LocalAppColors.current
    val density = LocalDensity.current
    val borderSize = 1.dp
    val borderColor = colors.black.divider
    // drawLine takes pixels, so the 1dp border is converted with the current density; at density
    // 2.75 it becomes 2.75px.
    val strokeWidth: Float = with(density) {
        borderSize.toPx()
    }
    // Background and the border lambda come before padding, so both cover the whole 64dp box
    // rather than the padded area.
    Row(
        modifier = modifier
            .height(height = 64.dp)
            .background(
                color = colors.black.background,
                shape = RectangleShape
            )
            .drawWithContent(
                remember(strokeWidth, borderColor) {
                    BorderDrawLambda(
                        strokeWidth = strokeWidth,
                        color = borderColor
                    )
                }
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.width(32.dp)
        )
        spacerWidth(width = 12.dp)
        // weight(1f) gives the title whatever is left after the 32dp icon, the 12dp and 8dp
        // spacers and the 24dp arrow, and a long title is cut to one line with an ellipsis.
        AppText(
            text = stringResource(id = title),
            modifier = Modifier.weight(1f),
            color = colors.black.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalUMTypography.current.body1Text
        )
        spacerWidth(width = 8.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_row_arrow_right),
            contentDescription = null,
            modifier = Modifier.width(24.dp)
        )
    }
}

/**
 * The icon argument goes to stringResource and becomes the caption, while the image is always the
 * back-arrow drawable.
 */
@Composable
fun ClickableIcon(modifier: Modifier, icon: Int, onIconClick: () -> Unit) {
    // spacedBy puts 16dp between the arrow and the caption inside the 44dp-high row.
    Row(
        modifier = modifier
            .height(44.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler is added before the 8dp padding, so taps register across the full 40dp
        // width while the drawn arrow is 24dp wide.
        Image(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .clickableSingleNoIndication(onIconClick)
                .padding(8.dp)
        )
        AppText(
            text = stringResource(icon),
            color = LocalAppColors.current.black.text,
            style = LocalUMTypography.current.caption
        )
    }
}
