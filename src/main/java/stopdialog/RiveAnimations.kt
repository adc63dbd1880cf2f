/*
 * Renders a Rive animation as a full-width card with 4dp outer padding and 16dp rounded corners,
 * handing RiveAnimationView a fixed config.
 */
package stopdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import animations.RiveAnimationConfig
import app.rive.runtime.kotlin.core.Fit
import rive.RiveAnimationView

@Composable
fun RiveAnimation() {
    // Padding comes before clip, so the rounded clip applies inside the 4dp margin; Fit.FILL has
    // the Rive runtime stretch the artwork to the view's bounds.
    RiveAnimationView(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(),
        config = RiveAnimationConfig(2131951652, emptyList(), Fit.FILL)
    )
}
