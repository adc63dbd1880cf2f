/*
 * Builds a bottom action area from a full-width primary button and an optional change-time button
 * below it. The primary button takes its label and enabled state from the given ButtonState. Both
 * click callbacks are passed straight through, so the caller owns every state change the buttons
 * trigger.
 */
package calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons
import app.fasting4.FastingScreenState
import com.veltelio.uniwell.presentation.R
import theme.LocalAppColors
import theme.LocalUMTypography

/**
 * Full-width clickable row with an icon and a label. Because clickable comes before padding, taps
 * anywhere in the row count, including the 14dp vertical padding, within a height of at least
 * 48dp.
 */
@Composable
internal fun ChangeTimeButton(onClick: () -> Unit) {
    val colorScheme = LocalAppColors.current
    val typography = LocalUMTypography.current

    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(colorScheme.black.background, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_48_fasting_16x16),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(24.dp),
            tint = colorScheme.text.primary
        )
        Text(
            stringResource(R.string.fasting_time_change),
            style = typography.buttonSmall,
            color = colorScheme.text.primary,
            overflow = TextOverflow.Clip
        )
    }
}

@Composable
internal fun ConfirmSection(
    confirmButtonState: FastingScreenState.ButtonState,
    confirmEnabled: Boolean,
    onConfirmClicked: () -> Unit,
    onChangeTimeClicked: () -> Unit
) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, and
    // Arrangement.Bottom pushes the content down when the column has extra height.
    Column(
        Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButtons.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = confirmButtonState.label),
            size = ButtonSize.Small,
            enabled = confirmButtonState.isEnabled,
            onClick = onConfirmClicked
        )
        // When confirmEnabled is false, the column holds only the primary button, with no spacer
        // and no change-time button.
        if (confirmEnabled) {
            Spacer(Modifier.height(8.dp))
            ChangeTimeButton(onChangeTimeClicked)
        }
    }
}
