package app.fasting.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.clickable.clickableSingle
import theme.AppTheme

// Full-width card: leading image, title and details text, trailing play icon.
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes before border and background so the click ripple and fill stay inside the 12dp
    // rounded corners; the border uses the same shape to match the clip.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.colors.scheme.s25, RoundedCornerShape(12.dp))
            .background(AppTheme.colors.scheme.s0)
            .clickableSingle {
                // clickableSingle wraps the tap, so rapid repeated taps are not all forwarded to
                // onClick.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative only: null contentDescription keeps screen readers from announcing the image.
        Image(
            painter = painterResource(id = R.drawable.img_fasting_action),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .size(56.dp)
        )

        // weight(1f) lets the text column take all width left after the fixed 56dp image and the
        // icon, pushing the play icon to the trailing edge.
        Column(
            Modifier
                .padding(vertical = 12.dp)
                .weight(1f)
        ) {
            Text(
                stringResource(R.string.fasting_primary_action_start),
                color = AppTheme.colors.scheme.x0,
                style = AppTheme.typography.headLineM2
            )
            // 4 units of vertical space separate the title from the details line.
            spacerHeight(4.dp)
            Text(
                stringResource(R.string.fasting_primary_action_start_details),
                color = AppTheme.colors.scheme.x300,
                style = AppTheme.typography.labelM2,
            )
        }

        // Icon gets 12dp before and 16dp after it, matching the image's 12dp leading inset plus
        // the card edge.
        Icon(
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, end = 16.dp),
            tint = AppTheme.colors.scheme.x0Inverse
        )
    }
}
