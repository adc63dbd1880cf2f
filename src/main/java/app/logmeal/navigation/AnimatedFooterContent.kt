/*
 * Lays out a footer row with two buttons: one opens the add-meal flow, the other opens custom
 * entry for the date from the fragment's navigation arguments. Both buttons share padding, text
 * style and a fixed two-line title height, so they match in size.
 */
package app.logmeal.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components3.TitledButton
import com.veltelio.uniwell.presentation.R
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import app.tracker.ui.CustomEntryButtonState
import theme.AppTheme

@Composable
fun AnimatedVisibilityScope.AnimatedFooterContent(
    fragment: LogMealFragment,
    customEntryButtonState: CustomEntryButtonState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f, fill = false) lets each button take at most half of the row but shrink to its
        // content, and Arrangement.Start packs both from the left. minLines and maxLines both at 2
        // keep the two buttons the same height whatever the title length.
        TitledButton(
            title = stringResource(id = 2132019372),
            iconRes = R.drawable.ic_add,
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                .weight(1f, fill = false),
            backgroundColor = AppTheme.colors.background.secondary,
            textStyle = AppTheme.typography.button,
            iconPadding = 10.dp,
            maxLines = 2,
            minLines = 2,
            onClick = { fragment.openAddMeal() },
        )

        TitledButton(
            title = stringResource(id = 2132017530),
            iconRes = R.drawable.custom_entry_icon,
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                .weight(1f, fill = false),
            backgroundColor = when (customEntryButtonState) {
                // Colors are chosen per CustomEntryButtonState. For OpenCustomEntry they match the
                // add button's background and the primary content tint.
                CustomEntryButtonState.OpenCustomEntry -> AppTheme.colors.background.secondary
            },
            textStyle = AppTheme.typography.button,
            iconPadding = 6.dp,
            iconTint = when (customEntryButtonState) {
                CustomEntryButtonState.OpenCustomEntry -> AppTheme.colors.content.primary
            },
            maxLines = 2,
            minLines = 2,
            onClick = { fragment.navigateToCustomEntry(fragment.args.date) },
        )
    }
}
