/*
 * Draws a full-width help card with a title line, a 4 dp gap, then a body line, both taken from
 * string resources. The whole card calls onClick when tapped. Colours and text styles come from
 * AppTheme.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

/** Help card offered to a user at risk; tapping it opens the help. */
@Composable
fun RiskLabelHelp(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Modifier order matters here. Clip comes before background, so the fill follows the 12 dp
    // rounded corners. Clickable comes before padding, so the padded area is tappable too.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.colors.scheme.s25, RoundedCornerShape(12.dp))
            .background(AppTheme.colors.scheme.s0)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(
            stringResource(R.string.risk_user_help_title),
            color = AppTheme.colors.scheme.x0,
            style = AppTheme.typography.headLineM2
        )
        // Uses the Int overload, which turns 4 into 4.dp.
        VerticalSpacer(4)
        Text(
            stringResource(R.string.risk_user_help_text),
            color = AppTheme.colors.scheme.x300,
            style = AppTheme.typography.labelM2
        )
    }
}
