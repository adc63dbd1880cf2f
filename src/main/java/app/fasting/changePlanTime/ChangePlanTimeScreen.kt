/*
 * Draws the change-plan-time screen as a vertical stack: a top bar, a time range picker with an
 * error snackbar layered over its bottom, and a save button. Every user action is forwarded to the
 * OnEventReference. The screen keeps no state of its own and redraws from the
 * ChangePlanTimeContentState and errorMessage it is given.
 */
package app.fasting.changePlanTime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import app.fasting.changePlanTime.toolbar.ChangePlanTimeTopBar
import com.veltelio.uniwell.R
import fasting.changeplantime.ChangePlanTimeContentState
import app.fasting.timepicker.FastingTimeRangePicker
import app.fasting.snackbar.FastingSnackbar
import app.compose.components.ActionButtons
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import theme.AppTheme

@Composable
fun ChangePlanTimeScreen(
    state: ChangePlanTimeContentState,
    errorMessage: ErrorMessage?,
    onEvent: OnEventReference
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChangePlanTimeTopBar(onBackClick = { onEvent.onBackClick() })
        Box {
            // Each meal time gives the picker its value through payload and its label through
            // representation.text, and a change sends both new times back together.
            FastingTimeRangePicker(
                startTime = state.firstMealTime.payload,
                endTime = state.lastMealTime.payload,
                startTitle = state.firstMealTime.representation.text,
                endTitle = state.lastMealTime.representation.text,
                onTimeChange = { first, second -> onEvent.onTimeChange(first, second) },
            )
            // The context is needed to resolve the error type into display text for the snackbar.
            val context = LocalContext.current
            // The snackbar shows only while errorMessage is non-null, and because it sits in the
            // same Box it overlays the picker, aligned to the bottom centre.
            if (errorMessage != null) {
                FastingSnackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = UiText.Simple(errorMessage.errorType.resolve(context)),
                    backgroundColor = AppTheme.colors.status.error,
                    onDismiss = { onEvent.onDismissError() },
                )
            }
        }
        ActionButtons.PrimaryButton(
            text = UiText.Resource(R.string.change_plan_time_save).asComposableString(),
            onClick = { onEvent.onSaveClick() },
        )
    }
}
