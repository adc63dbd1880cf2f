package fastingresult

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import app.reactions.ActionButtonRow
import fasting.result2.FastingResultAction

// Bottom buttons of the result screen; the row's leading value keeps its default.
fun fastingResultBottomLambda(onEvent: EventFunctionReference): @Composable () -> Unit = {
    ActionButtonRow(
        onDeleteClicked = { onEvent(FastingResultAction.OnDeleteClicked) },
        onSaveClicked = { onEvent(FastingResultAction.OnSaveClicked) }
    )
}
