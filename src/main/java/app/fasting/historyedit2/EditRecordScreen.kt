/*
 * Lays out the history record edit screen as a full-size, top-aligned column with three parts in
 * order: a banner showing the record's duration whose action cancels, the window editor with any
 * error message, and a shadowed row holding the delete and save buttons. Every user action goes
 * through the one event adapter passed in, so the screen keeps no state of its own.
 */
package app.fasting.historyedit2

import app.error.ErrorMessage
import app.fasting.edit.SolriNexEditRecordState
import app.fasting.historyedit.HistoryEditRecordContent
import app.fasting.historyedit.MessageBanner
import app.ui.shadow.coloredShadow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter

@Composable
fun EditRecordScreen(
    editRecordState: SolriNexEditRecordState,
    errorMessage: ErrorMessage?,
    onEvent: SolriNexEditRecordEventAdapter
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MessageBanner(
            editRecordState.duration,
            { onEvent.onCancel() }
        )

        HistoryEditRecordContent(
            editRecordState.windowState,
            errorMessage,
            onEvent
        )

        // The buttons are passed in as slot content, so the header only supplies the shadowed row
        // around them.
        EditRecordHeader {
            EditRecordContent(onEvent)
        }

    }
}

/**
 * Wraps any slot content in a row that is aligned to the start and top and drawn with a
 * translucent black colored shadow.
 */
@Composable
fun EditRecordHeader(
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .coloredShadow(Color.Black.copy(alpha = 0.3f), 20.dp, 40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}
