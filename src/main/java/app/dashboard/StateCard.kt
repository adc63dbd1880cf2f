/*
 * Shows a centred, full-width strip holding a tappable pill with the eating-hours label, the
 * state's hours and a chevron. Tapping anywhere in the pill calls onClicked; the card keeps no
 * state beyond the remembered text.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import fasting.LanneMexLabelState
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun StateCard(state: LanneMexLabelState, onClicked: () -> Unit) {
    // The column only centres the pill horizontally across the available width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifiers apply in order: fixed 30dp height, rounded accent background, then the click
        // handler over the whole pill.
        Row(
            modifier = Modifier
                .height(30.dp)
                .background(LocalAppColors.current.accent.background, RoundedCornerShape(8.dp))
                .clickable { onClicked() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is read from resources on each recomposition, and the combined text below
            // is remembered by label and hours.
            val label = stringResource(R.string.fasting_eating_hours_label)
            // Example: with hours of 16 the text becomes the label, a space, then 16.
            val hours = state.fastingEatingHours
            // Rebuilt only when the label or hours change
            val text by remember(label, hours) { mutableStateOf(label + " " + hours) }
            // Start and end padding keep the text off the pill's edges.
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp, end = 4.dp),
                color = LocalAppColors.current.accent.content,
                style = LocalAppTypography.current.label
            )
            // contentDescription is null, so accessibility services skip the chevron as
            // decorative; padding before size leaves 8dp after the 20dp icon.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(20.dp),
                tint = LocalAppColors.current.accent.content
            )
        }
    }
}
