package pellabex

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexScreenEvent
import fastingcomponents.ActionButtonRow

// Bottom buttons of the result screen; the row's leading value keeps its default.
fun pellaBexBottomLambda(onEvent: EventFunctionReference): @Composable () -> Unit = {
    ActionButtonRow(
        onPrimaryClick = { onEvent(PellaBexScreenEvent.DispatchEvent.CloseEvent) },
        onSecondaryClick = { onEvent(PellaBexScreenEvent.DispatchEvent.ChangeWhyFastingEvent) }
    )
}
