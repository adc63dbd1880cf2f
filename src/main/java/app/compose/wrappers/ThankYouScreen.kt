/*
 * Shows a closing thank-you screen as layers in one scrollable Box. It places a back row at the
 * top that calls onPreviousPressed, a Lottie animation in the center, and a localized title and
 * subtitle at the bottom. It keeps no state, and the back action is its only output.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import app.clickable.localize
import app.clickable.spacerHeight
import app.content.ContentAnimation
import app.monetization.PreviousPressedCallback
import quiz.choice.OptionRow
import Ok.renderLottieAnimation
import theme.AppTheme

@Composable
fun ThankYouContent(
    modifier: Modifier = Modifier,
    onPreviousPressed: PreviousPressedCallback,
) {
    // The caller's modifier is added last with then, after the background and bottom padding, so
    // it applies inside the padded area instead of replacing them; the padding adds spacingMedium
    // to bottomInset to keep the text clear of the inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.screenBackground, RectangleShape)
            .padding(bottom = AppTheme.defaultTheme.bottomInset + AppTheme.defaultTheme.spacingMedium)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box children are drawn in order, so the animation and texts are drawn over this row
        // where they overlap.
        OptionRow(
            modifier = Modifier.align(Alignment.TopStart),
            color = AppTheme.colors.secondaryBackground,
            iconRes = 2131231202,
            onClick = onPreviousPressed,
        )

        // The animation is chosen by the key given to ContentAnimation.
        renderLottieAnimation(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            content = ContentAnimation("quiz_thank_you")
        )

        // This padding is added to the Box's own bottom padding, keeping the texts off the sides
        // and bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = AppTheme.defaultTheme.spacingMedium,
                    end = AppTheme.defaultTheme.spacingMedium,
                    bottom = AppTheme.defaultTheme.spacingMedium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts fill the width and are centered, with a small spacer between them.
            Text(
                text = localize("quiz_thank_title"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            spacerHeight(AppTheme.defaultTheme.spacingSmall)
            Text(
                text = localize("quiz_thank_subtitle"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
    }
}
