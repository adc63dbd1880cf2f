/*
 * Lays out the fasting result screen. The generic screen content wrapper gets the screen state, a
 * string resource and a header built from onEvent. Each content state it yields is drawn in a
 * full-size black box with 16 dp horizontal padding. FastingResultScreen fixes the body to the
 * container lambda, while FastingResultScreenContent accepts any body.
 */
package fastingresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.recipe.compose.ScreenContent
import app.ui.state.ScreenState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import theme.AppTheme
import fasting.result2.FastingResultContentState

/**
 * Fasting result screen: the screen content with a bottom bar, its body laid out in a
 * full-size, horizontally padded box.
 */
@Composable
fun FastingResultScreen(
    state: ScreenState<FastingResultContentState, *>,
    onEvent: EventFunctionReference,
) {
    FastingResultScreenContent(
        state = state,
        onEvent = onEvent,
        content = fastingResultScreenContainerLambda(onEvent = onEvent),
    )
}

/**
 * Separate from FastingResultScreen so a caller can supply its own body while keeping the same
 * header and box.
 */
@Composable
fun FastingResultScreenContent(
    state: ScreenState<FastingResultContentState, *>,
    onEvent: EventFunctionReference,
    content: @Composable BoxScope.(FastingResultContentState) -> Unit,
) {
    ScreenContent(
        screenState = state,
        iconRes = R.string.fasting_result_title,
        header = fastingResultBottomLambda(onEvent = onEvent),
    ) { contentState ->
        Box(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.base.black, RectangleShape)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Runs in BoxScope, so the body can align its children within the padded box.
            content(contentState)
        }
    }
}
