/*
 * Draws a header row with a tappable back icon on the left, followed by an optional title. Both
 * children are vertically centred. Tapping the icon calls onBackClicked. A null headerRes still
 * lays out the Text, but with an empty string, so the row keeps its structure.
 */
package app.fasting.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.clickable.clickableWithIndication
import theme.AppColors
import theme.Fonts

@Composable
fun BackHeader(
    @StringRes headerRes: Int?,
    @DrawableRes backIcon: Int,
    modifier: Modifier,
    onBackClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size and the click modifier. The icon's footprint is therefore 60dp
        // square, but only the inner 20dp glyph reacts to taps. A null contentDescription leaves
        // the icon without a spoken label.
        Icon(
            painter = painterResource(backIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(20.dp)
                .size(20.dp)
                .clickableWithIndication { onBackClicked() }
        )
        // The 16dp start padding adds to the icon's 20dp end padding, giving a 36dp gap between
        // the glyph and the title.
        Text(
            text = if (headerRes != null) stringResource(headerRes) else "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp, end = 24.dp),
            color = AppColors.black.text,
            style = Fonts.current.h4
        )
    }
}
