/*
 * Draws a plan step's bottom actions from a BottomButtonsState as a full-width small primary
 * button above a full-width small text button, in a column spaced 8dp apart. Each button appears
 * only when its state entry is non-null, and takes its label resource and enabled flag from that
 * entry. Clicks go to onPrimaryClick or onSecondaryClick.
 */
package app.fasting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting4.FastingScreenState.BottomButtonsState
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons.PrimaryButton
import app.compose.components.ActionButtons.TextButton

class PlanButtons(
    val buttonsState: BottomButtonsState,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // spacedBy adds space only between children that are present. With primaryButton null,
            // the text button shows alone with no gap above it, and with both entries null the
            // column is empty.
            buttonsState.primaryButton?.let {
                PrimaryButton(
                    text = stringResource(it.label),
                    size = ButtonSize.Small,
                    enabled = it.isEnabled,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    onPrimaryClick()
                }
            }
            buttonsState.secondaryButton?.let {
                TextButton(
                    text = stringResource(it.label),
                    size = ButtonSize.Small,
                    onClick = {
                        onSecondaryClick()
                    },
                    enabled = it.isEnabled,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
