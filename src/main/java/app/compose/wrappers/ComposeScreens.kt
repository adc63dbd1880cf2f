/*
 * Builds stateless Compose UI from AppTheme tokens and string resources: a shared full-width
 * button, a two-button confirm block, a rounded empty-state card and a footer section.
 * ConfirmDialogButtons stacks two ActionButtons and hands each the caller's action as its click
 * handler. NavigationFooter places an arrow row above a titled column that ends with
 * EmptyStateContent.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.monetization.DataResetAction
import app.monetization.DeferredActionDispatcher
import app.monetization.NotificationPermissionAction
import quiz.choice.OptionRow
import theme.AppTheme

/**
 * The caller's modifier comes first in the chain, and then fillMaxWidth and a minimum height of
 * AppTheme.dimens.buttonHeight are appended. Because the label Text sets its own color, textColor
 * rather than contentColor decides the label color in every state.
 */
@Composable
fun ActionButton(text: String,
                 textColor: Color,
                 background: Color,
                 onClick: () -> Unit,
                 modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.buttonHeight),
        // The disabled state keeps the enabled colors
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = AppTheme.colors.neutral.primary,
            disabledContainerColor = background,
            disabledContentColor = AppTheme.colors.neutral.primary
        ),
        shape = MaterialTheme.shapes.large
    ) {
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.label
        )
    }
}

/**
 * Both action types go straight to ActionButton's onClick, so they must be usable as () -> Unit.
 * This composable only forwards them and never calls them itself.
 */
@Composable
fun ConfirmDialogButtons(
    onPositiveClick: NotificationPermissionAction,
    onNegativeClick: DataResetAction,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.large)
    ) {
        Column {
            // Blue fill with neutral text. The bare Modifier adds nothing beyond ActionButton's
            // own width and height rules.
            ActionButton(
                text = stringResource(id = R.string.dialog_positive),
                textColor = AppTheme.colors.neutral.primary,
                background = AppTheme.colors.brand.blue,
                onClick = onPositiveClick,
                modifier = Modifier
            )
            // Inverts the palette to blue text on black. Its medium top padding is the only gap
            // between the two buttons.
            ActionButton(
                text = stringResource(id = R.string.dialog_negative),
                textColor = AppTheme.colors.brand.blue,
                background = AppTheme.colors.brand.black,
                onClick = onNegativeClick,
                modifier = Modifier.padding(top = AppTheme.dimens.medium)
            )
        }
    }

}

@Composable
fun EmptyStateContent(modifier: Modifier) {
    // Background is applied before padding, so the large padding sits inside the 18dp rounded
    // card. Padding that the caller puts in modifier comes earlier in the chain and acts as outer
    // spacing, as NavigationFooter uses it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.neutral.card, RoundedCornerShape(18.dp))
            .padding(AppTheme.dimens.large)
    ) {
        // Vertical centering lines the 38dp icon up with the middle of the title and subtitle
        // block. The icon's null contentDescription marks it as decorative for accessibility
        // services.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            Image(
                painter = painterResource(id = R.drawable.empty_state_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .clip(RoundedCornerShape(10.dp))
            )

            // The small horizontal padding is the gap between the icon and the text, and it adds
            // the same space at the right edge.
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.small)
            ) {
                Text(
                    text = stringResource(id = R.string.no_more_questions_title),
                    color = AppTheme.colors.neutral.text,
                    style = AppTheme.typography.label
                )

                Text(
                    text = stringResource(id = R.string.no_more_questions_subtitle),
                    color = AppTheme.colors.neutral.text,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}

/**
 * The modifier reaches only the inner column, so the arrow row is laid out without it. The tap
 * calls onPreviousPressed through a wrapping lambda, which needs DeferredActionDispatcher to be
 * invocable with no arguments.
 */
@Composable
internal fun NavigationFooter(modifier: Modifier, onPreviousPressed: DeferredActionDispatcher) {

    Column {

        OptionRow(
            onClick = { onPreviousPressed() },
            icon = R.drawable.arrow_up,
            tint = AppTheme.palette.iconTint
        )
        // Each child carries a large horizontal inset. The description adds a small top gap and
        // the card adds an extra-large one.
        Column(
            modifier = modifier
        ) {
            //Section title
            Text(
                text = stringResource(R.string.next_question),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.large),
                color = AppTheme.colors.neutral.text,
                style = AppTheme.typography.heading
            )

            //Section description
            Text(
                text = stringResource(id = R.string.next_question_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.large)
                    .padding(top = AppTheme.dimens.small),
                color = AppTheme.colors.neutral.textSecondary,
                style = AppTheme.typography.body
            )

            //Empty State Content
            EmptyStateContent(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.large)
                    .padding(top = AppTheme.dimens.extraLarge)
            )

        }
    }
}
