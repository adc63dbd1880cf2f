/*
 * Draws the top of a bottom sheet: a rounded strip with a centered handle bar, a 10dp gap, then a
 * row holding a clickable close icon. These are emitted as separate children with no wrapping
 * container, so the caller's layout decides how they stack.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.clickable.clickableItem
import theme.UniwellTheme

@Composable
internal fun CloseButton(onCloseClicked: () -> Unit) {
    // Sheet top strip with the centered drag handle
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(UniwellTheme.colors.base.background, shape = RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The handle is 4dp tall and sits 8dp below the strip's top, so the 16dp strip leaves 16 -
        // 8 - 4 = 4dp beneath it.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(4.dp)
                .width(48.dp)
                .background(UniwellTheme.colors.base.divider, shape = RoundedCornerShape(10.dp))
        )
    }
    spacerHeight(10.dp)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click lambda is remembered with onCloseClicked as its key, so the same wrapper is
        // reused across recompositions until a different callback is passed.
        Icon(
            painter = painterResource(id = 2131231253),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 20.dp)
                .clickableItem(onClick = remember(onCloseClicked) { { onCloseClicked() } }),
            tint = UniwellTheme.colors.base.icon,
        )
    }
}
