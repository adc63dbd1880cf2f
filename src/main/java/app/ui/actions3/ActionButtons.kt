/*
 * Draws a full-screen confirmation page: an image, a centered title and a subtitle stacked from
 * the top, with a panel pinned to the bottom that holds an accept button and a decline button.
 * ConfirmationContent builds the layout and passes its two click lambdas straight to ButtonsRow,
 * which only renders them, so whatever a tap does is up to the caller. Colors and text styles are
 * read from the UM composition locals.
 */
package app.ui.actions3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons
import app.compose.modifiers.shadowBorder
import com.veltelio.uniwell.R as DR
import com.veltelio.uniwell.R as SR
import theme.LocalUMColorScheme
import theme.LocalUMTypography

/**
 * Bottom panel with a full-width primary button above a full-width text button. The caller's
 * modifier comes first, so the alignment and navigation bar padding it carries apply before the
 * panel's own styling.
 */
@Composable
internal fun ButtonsRow(
    modifier: Modifier,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    val currentColors = LocalUMColorScheme.current

    val primaryButtonTitle = stringResource(SR.string.vsp_tos_confirm_accept_and_continue)
    val secondaryButtonTitle = stringResource(SR.string.vsp_tos_confirm_decline_and_exit)

    // Modifier order matters here: shadowBorder applies to the full bounds, then the 8dp top
    // padding comes before background, so the painted area starts 8dp below the panel's top edge.
    // The 24/16dp padding sits inside the background, and animateContentSize animates any change
    // in the panel's measured size.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadowBorder(Color.Black.copy(alpha = 0.1f), radius = 8.dp, 16.dp)
            .padding(top = 8.dp)
            .background(color = currentColors.palette.background)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The buttons are stacked with an 8dp gap, and the primary button is the upper one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ActionButtons.PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = primaryButtonTitle,
                size = ButtonSize.Small,
                onClick = onPrimaryButtonClick
            )
            ActionButtons.TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondaryButtonTitle,
                size = ButtonSize.Small,
                onClick = onSecondaryButtonClick
            )
        }
    }
}

@Composable
fun ConfirmationContent(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    val currentTypography = LocalUMTypography.current
    val currentColors = LocalUMColorScheme.current

    val title = stringResource(SR.string.vsp_tos_confirm_screen_title)
    val subTitle = stringResource(SR.string.vsp_tos_confirm_screen_sub_title)

    // The Box lets the button panel overlay the column. The column fills the whole box, and
    // ButtonsRow is placed later and drawn on top at the bottom edge, so tall content can end up
    // underneath the buttons.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = currentColors.palette.background)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            spacerHeight(50.dp)
            // A null contentDescription marks the image as decorative for accessibility. FillWidth
            // scales it to the column width and lets its height follow its aspect ratio.
            Image(
                painter = painterResource(id = DR.drawable.ic_confirmation),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            spacerHeight(24.dp)
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = currentColors.palette.textPrimary,
                textAlign = TextAlign.Center,
                style = currentTypography.h2
            )
            spacerHeight(8.dp)
            Text(
                text = subTitle,
                modifier = Modifier.fillMaxWidth(),
                color = currentColors.palette.textPrimary,
                textAlign = TextAlign.Center,
                style = currentTypography.body1Text
            )
        }

        // navigationBarsPadding keeps the buttons above the navigation bar, as statusBarsPadding
        // on the Box does for the top edge.
        ButtonsRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            onPrimaryButtonClick = onPrimaryButtonClick,
            onSecondaryButtonClick = onSecondaryButtonClick
        )
    }
}
