/*
 * Lays out one full-screen quiz step as a vertical column. A back row sits at the top, followed by
 * an inner column. In that column, weighted spacers center an illustration, title and body, and
 * push a caption and a continue button to the bottom. The two callbacks go straight to the back
 * row and the button.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.ActionButtons
import com.veltelio.uniwell.R
import quiz.choice.OptionRow
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Full-screen quiz step: a back control, an illustration, centered texts and a next button.
 */
@Composable
public fun QuizBottomBarContent(
    onClickPrevious: () -> Unit,
    internalCallback: Int,
    onClickNext: () -> Unit,
) {
    // The outer column fills the screen, paints the theme background and centers its children
    // horizontally, with 16dp of vertical padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppColors.current.background)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping the back arrow calls onClickPrevious; the arrow is tinted with the palette's
        // icon color.
        OptionRow(
            onClick = onClickPrevious,
            icon = R.drawable.ic_back_arrow,
            tint = AppTheme.palette.iconTint,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            // This spacer and the one after the body both have weight 1 with fill. Leftover height
            // is split equally above the illustration and above the caption, so the middle group
            // stays centered and the caption and button sit at the bottom.
            Spacer(Modifier.weight(1.0f, true))
            Image(
                painter = painterResource(R.drawable.img_quiz_bottom_bar),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 66.dp).aspectRatio(0.8582677f),
            )
            Spacer(Modifier.height(32.dp))
            BasicText(
                text = stringResource(R.string.quiz_bottom_bar_title),
                modifier = Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.title.copy(
                    color = LocalAppColors.current.text.primary,
                    textAlign = TextAlign.Center,
                ),
            )
            BasicText(
                text = stringResource(R.string.quiz_bottom_bar_body, *arrayOf<Any>()),
                modifier = Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.body.copy(
                    color = LocalAppColors.current.text.primary,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.weight(1.0f, true))
            BasicText(
                text = stringResource(R.string.quiz_bottom_bar_caption),
                modifier = Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.caption.copy(
                    color = LocalAppColors.current.text.secondary,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.height(32.dp))
            // Continue is always enabled, so onClickNext can fire whatever the quiz state is.
            ActionButtons.PrimaryButton(
                text = stringResource(R.string.common_continue),
                onClick = onClickNext,
                enabled = true,
            )
        }
    }
}
