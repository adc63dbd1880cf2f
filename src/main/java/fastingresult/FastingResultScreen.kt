/*
 * Draws the fasting result screen from a FastingResultContentState as one full-size column inside
 * a box. From top to bottom it shows an image, the fasted time, an optional scheduled duration,
 * the fasting window section and a reaction picker. Clicks in the window section and the reaction
 * picker are turned into FastingResultAction values and handed to onEvent. The composable itself
 * keeps no state and only reads the state it is given.
 */
package fastingresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import app.reactions.ReactionPicker
import fasting.result2.FastingResultAction
import fasting.result2.FastingResultContentState
import app.fasting.snackbar.FastingSection
import theme.AppTheme

@Composable
fun BoxScope.FastingResultContent(
    state: FastingResultContentState,
    onEvent: EventFunctionReference
) {
    // fillMaxSize with TopCenter alignment pins the column to the top of the enclosing box, which
    // is why this is a BoxScope extension.
    Column(
        modifier = Modifier.fillMaxSize().align(Alignment.TopCenter),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(6.dp))
        Image(
            painter = painterResource(R.drawable.congrats),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.page_title_your_fasting_duration),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body
        )
        Text(
            text = state.fastedTime.asComposableString(),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.headline
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The scheduled-duration caption and value are drawn only when upcomingFastingTime is
        // non-null; otherwise nothing takes their place and only the 24.dp spacer above remains.
        state.upcomingFastingTime?.let { nextFastingTime ->
            Text(
                text = stringResource(R.string.page_title_your_scheduled_fasting_duration),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.caption
            )
            Text(
                text = nextFastingTime.asComposableString(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
        }
        // This weighted spacer takes all leftover height and pushes the fasting window section and
        // the reaction picker to the bottom of the column; when the content fills the screen it
        // shrinks to zero.
        Spacer(modifier = Modifier
            .weight(1f))
        // Choosing a fasting window sends only its end value, as an edit of the fasting end, and
        // hint clicks do nothing.
        FastingSection(
            fastingWindow = state.fastingWindow,
            titleRes = R.string.page_title_your_fasting_window,
            onFastingWindowSelected = { onEvent(FastingResultAction.OnEditFastingEndClicked(it.end)) },
            onHintClicked = {}
        )
        Spacer(modifier = Modifier
            .height(24.dp))
        // The picker starts from state.fastingReactions; selecting sends the chosen reaction,
        // while unselecting sends one fixed action that does not say which reaction was removed.
        ReactionPicker(
            initialState = state.fastingReactions,
            onReactionSelected = { onEvent(FastingResultAction.OnReactionSelected(reaction = it)) },
            onReactionUnselected = {
                onEvent(
                    FastingResultAction.OnReactionUnselected
                )
            }
        )
        Spacer(modifier = Modifier
            .height(34.dp))
    }
}
