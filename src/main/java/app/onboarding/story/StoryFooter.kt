/*
 * Draws the closing part of an onboarding story: an animation, a centred title and message, and a
 * pair of action buttons pinned to the bottom edge. showFooter fills the screen and places
 * showActionButtons below its content. Both click callbacks go straight through to those buttons,
 * so the caller decides what skipping or starting does.
 */
package app.onboarding.story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rive.input.RiveViewConfig
import buttons.TextLinkButton
import com.veltelio.uniwell.R
import app.compose.components.ActionButtons.PrimaryButton
import app.compose.components.RiveView
import app.ui.shadow.coloredShadow as border
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Stacks a full-width primary button over a text link. The primary button runs onOpenChatClick and
 * the link runs onSkipClick.
 */
@Composable
fun showActionButtons(
    onSkipClick: () -> Unit,
    onOpenChatClick: () -> Unit
) {
    // Modifier order matters here. border is applied to the whole column first, and the 8 dp top
    // padding comes before background, so the background stops 8 dp short of the top edge and
    // leaves that strip uncovered. The second padding then insets the buttons inside the coloured
    // area.
    Column(
        modifier = Modifier
            .border(Color.Black.copy(alpha = 0.05f), 8.dp, 16.dp)
            .padding(top = 8.dp)
            .background(LocalAppColors.current.base.background)
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        // Always enabled, so every tap reaches onOpenChatClick.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.action_start_now),
            enabled = true,
            onClick = onOpenChatClick
        )
        Spacer(Modifier.height(10.dp))
        TextLinkButton(
            null,
            text = stringResource(R.string.action_already_tracking),
            showLoading = true,
            onClick = onSkipClick
        )
    }
}

/**
 * Lays out the story's closing screen. It fills its parent so the two weighted spacers have height
 * to share.
 */
@Composable
fun showFooter(
    onSkipClick: () -> Unit,
    onOpenChatClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // This spacer and the one below have equal weights, so they split the leftover height
        // evenly. The animation and text block sits centred in the space above the buttons, and
        // the buttons stay at the bottom.
        Spacer(Modifier.weight(1f))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Fixed 132 dp square, centred horizontally within the padded column.
            RiveView(
                modifier = Modifier
                    .size(132.dp)
                    .align(Alignment.CenterHorizontally),
                riveAttributes = RiveViewConfig(R.raw.story_footer_animation, emptyList())
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.title_your_desired_body_today),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.base.content,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.message_match_performance),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.base.content,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
        Spacer(Modifier.weight(1f))
        // Each callback is wrapped in a new lambda that only calls it, so the behaviour is the
        // same as passing them directly.
        showActionButtons(onSkipClick = { onSkipClick() }, onOpenChatClick = { onOpenChatClick() })
    }
}
