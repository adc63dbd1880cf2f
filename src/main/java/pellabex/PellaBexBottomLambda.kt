package pellabex

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import app.reactions.ActionButtonRow
import fasting.result2.PellaBexAction

// Bottom buttons of the result screen; the row's leading value keeps its default.
fun pellaBexBottomLambda(onEvent: EventFunctionReference): @Composable () -> Unit = {
    ActionButtonRow(
        onDeleteClicked = { onEvent(PellaBexAction.OnDeleteClicked) },
        onSaveClicked = { onEvent(PellaBexAction.OnSaveClicked) }
    )
}
