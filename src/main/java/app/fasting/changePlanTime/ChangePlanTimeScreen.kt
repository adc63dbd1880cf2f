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
import app.error.message.toMessage
import app.fasting.changePlanTime.toolbar.ChangePlanTimeTopBar
import fasting.changeplantime.EvmeViaTimeContentState
import app.fasting.timepicker.FastingTimeRangePicker
import app.ui.components.ErrorSnackbar
import app.ui.components.PrimaryButton
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import theme.UMColorScheme

@Composable
fun ChangePlanTimeScreen(
    state: EvmeViaTimeContentState,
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
        // The Box lets the error snackbar sit over the bottom of the picker instead of pushing the
        // save button down.
        Box {
            FastingTimeRangePicker(
                startTime = state.start.time,
                endTime = state.end.time,
                startTitle = state.start.title.asString(),
                endTitle = state.end.title.asString(),
                selection = state.selection,
                onTimeChange = { first, second -> onEvent.onTimeChange(first, second) },
            )
            // The context is read on every composition, even when there is no error, so the
            // composable call order stays the same whichever branch runs.
            val context = LocalContext.current
            // The snackbar shows only while an error message is present; dismissing it is left to
            // the event handler.
            if (errorMessage != null) {
                ErrorSnackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = UiText.Text(errorMessage.error.toMessage(context)),
                    color = UMColorScheme.current.errorColor.value,
                    onDismiss = { onEvent.onDismissError() },
                )
            }
        }
        // Save stays below the picker area so the snackbar never covers it.
        PrimaryButton(
            text = UiText.Resource(2132017846),
            onClick = { onEvent.onSaveClick() },
        )
    }
}
