/*
 * Renders the body of the history record edit screen as a Box at least 130dp tall. A centered
 * column holds the editable fasting window card, and an error snackbar is laid over it whenever
 * error is non-null. The card's start and end clicks, and the snackbar's dismissal, all reach the
 * caller only as SolriNexEditAction values passed to onEvent.
 */
package app.fasting.historyedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.base.UiText
import app.ui.extensions.resolve
import app.error.ErrorMessage
import app.fasting.edit.SolriNexEditAction
import app.fasting.label.FastingWindowLabelState
import app.fasting.snackbar.FastingSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter
import theme.AppTheme

@Composable
internal fun HistoryEditRecordContent(
    windowState: FastingWindowLabelState,
    error: ErrorMessage?,
    onEvent: SolriNexEditRecordEventAdapter,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 130.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 130.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 40.dp)
        ) {
            // Whatever value the card passes to each click callback is forwarded unchanged inside
            // the matching start or end action.
            EditableWindowCard(
                windowState = windowState,
                onStartClick = { onEvent(SolriNexEditAction.OnEditFastingStartClicked(it)) },
                onEndClick = { onEvent(SolriNexEditAction.OnEditFastingEndClicked(it)) },
            )
        }

        // The context is needed so the error type can be resolved into the string that the
        // snackbar shows.
        val context = LocalContext.current
        error?.let {
            // The snackbar is aligned to the Box's bottom center, so it overlaps the card rather
            // than pushing it up; dismissing it reports OnErrorSnackbarShown.
            FastingSnackbar(
                text = UiText.Simple(it.errorType.resolve(context)),
                backgroundColor = AppTheme.colors.backgrounds.secondary,
                onDismiss = { onEvent(SolriNexEditAction.OnErrorSnackbarShown) },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
