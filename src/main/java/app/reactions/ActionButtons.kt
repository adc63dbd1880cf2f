/*
 * Draws a bottom bar with two equal-width buttons, a secondary delete and a primary save, on a
 * black background. ActionButtonRow places two ActionButton calls that each take weight 1f, with
 * an 8dp gap between them. Each ActionButton is a 48dp rounded box whose colours come from its
 * ButtonStyle and whose label comes from a string resource. A click passes through
 * clickableSingleWithDelay and then calls the caller's callback.
 */
package app.reactions

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingleWithDelay
import app.fasting.label.ButtonStyle
import com.veltelio.uniwell.R
import theme.AppTheme
import theme.LocalUMTypography

/**
 * Box sets only the height, so the caller's modifier must supply the width, as weight does in
 * ActionButtonRow. The background comes after clip, so the fill follows the 10dp rounded corners.
 */
@Composable
internal fun ActionButton(
    @StringRes labelResId: Int,
    modifier: Modifier,
    style: ButtonStyle,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(style.backgroundColor())
            .clickableSingleWithDelay { onClick() },
    ) {
        // Both the label colour and the box colour come from the same style, so text and
        // background always change together.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(labelResId),
            color = style.contentColor(),
            textAlign = TextAlign.Center,
            style = LocalUMTypography.current.buttonSmall
        )
    }
}

/**
 * rowHeight is a dp value passed as a Float, 80 by default. Both buttons share what is left after
 * 24dp padding on each side and the 8dp spacer: on a 360dp width that is 360 - 48 - 8 = 304, so
 * each button is 152dp.
 */
@Composable
fun ActionButtonRow(
    rowHeight: Float = 80f,
    onDeleteClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    // The background comes before the padding, so the black fill covers the full width, padding
    // included.
    Row(
        modifier = Modifier
            .height(rowHeight.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.base.black)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            labelResId = R.string.common_delete,
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Secondary,
            onClick = onDeleteClicked
        )

        Spacer(modifier = Modifier.width(8.dp))

        ActionButton(
            labelResId = R.string.maintenance_save_food_diary,
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Primary,
            onClick = onSaveClicked
        )
    }
}
