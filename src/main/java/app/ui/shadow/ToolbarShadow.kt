/*
 * Returns a toolbar modifier with an elevation shadow of height dp and a rectangular color fill.
 * The outer ToolbarShadowDrawer clips all of it, so the shadow shows only below the bar.
 */
package app.ui.shadow

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

fun toolbarBottomShadow(
    color: Color,
    height: Float
): Modifier {
    return Modifier
        .drawWithContent(ToolbarShadowDrawer(height))
        .shadow(
            elevation = height.dp
        )
        .background(
            color, RectangleShape
        )
}
