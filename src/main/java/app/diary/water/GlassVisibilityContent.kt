/*
 * Shows a drawable resource as a plain image inside an AnimatedVisibility block, with no content
 * description, so accessibility services treat it as decorative.
 */
package app.diary.water

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun AnimatedVisibilityScope.GlassVisibilityContent(
    icon: Int
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null
    )
}
