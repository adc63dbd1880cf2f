package fastingresult

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import fasting.result2.FastingResultContentState

// Content passed to the screen container; renders the loaded result state.
fun fastingResultScreenContainerLambda(
    onEvent: EventFunctionReference
): @Composable BoxScope.(FastingResultContentState) -> Unit = { content -> FastingResultContent(content, onEvent) }
