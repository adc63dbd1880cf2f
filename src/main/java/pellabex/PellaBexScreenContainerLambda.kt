package pellabex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import fasting.result2.PellaBexContentState

// Content passed to the screen container; renders the loaded result state.
fun pellaBexScreenContainerLambda(
    onEvent: EventFunctionReference
): @Composable BoxScope.(PellaBexContentState) -> Unit = { content -> PellaBexContent(content, onEvent) }
