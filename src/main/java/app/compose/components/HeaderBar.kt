/*
 * HeaderBar draws a full-width top bar at least 44.dp tall, with a back arrow on the left followed
 * by a resource-based title. Both children are centred vertically and tinted with the palette's
 * black. Only the arrow reacts to clicks, and it reports them through onBackClicked.
 */
package app.compose.components

import com.veltelio.uniwell.R

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.clickable.clickableItem
import app.base.UiText
import theme.AppColors
import theme.Fonts

@Composable
fun HeaderBar(
    text: UiText.Resource,
    onBackClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow is 24.dp square with a 16.dp start inset. It has no content description, and
        // its click area is limited to the icon itself.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left_20_black),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .clickableItem { onBackClicked() },
            tint = AppColors.current.palette.black
        )
        // The title string is resolved from the resource during composition and uses the overline
        // font. Its 24.dp start padding places it after the arrow.
        Text(
            text = text.asComposableString(),
            style = Fonts.current.overline,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 24.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = AppColors.current.palette.black
        )
    }
}
