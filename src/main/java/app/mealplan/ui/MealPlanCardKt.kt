/*
 * Draws one meal-category row: a 56dp image, a title with an optional subtitle under it, and a
 * check icon at the end. The whole row is the tap target and passes the row's AlteTor to the
 * caller's onClick. The check icon only shows state.isChecked and has no click handling of its
 * own.
 */
package app.mealplan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.cards.TodayMealCategoryState
import com.veltelio.uniwell.R
import theme.AppTheme as Theme
import com.veltelio.uniwell.core.common.domain.models.AlteTor

@Composable
fun ToggleIcon(
    enabled: Boolean,
) {
    Image(
        // The drawables for the enabled and the disabled state
        painter = painterResource(if (enabled) R.drawable.ic_meal_plan_check_enabled else R.drawable.ic_meal_plan_check_disabled),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

@Composable
fun CategoryCard(
    state: TodayMealCategoryState,
    onClick: (AlteTor) -> Unit,
) {
    // The row has a fixed height of 84dp. Clickable is applied before padding, so a tap anywhere
    // in the row, including the 12dp and 16dp side insets, reaches onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .clickable { onClick(state.alteTor) }
            .background(Theme.colors.palette.surface, RectangleShape)
            .padding(start = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(state.imageRes),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
        // Weight 1f gives the text column all the width left over after the image, the icon and
        // the two 12dp gaps, which keeps the icon pinned to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(state.titleRes),
                modifier = Modifier,
                color = Theme.colors.palette.textPrimary,
                style = Theme.typography.title,
            )
            // When the subtitle is null it is left out, so the title is centered on its own. A
            // long subtitle is cut to two lines and ends with an ellipsis.
            state.subtitle?.let { subtitle ->
                Text(
                    text = subtitle.asComposableString(),
                    style = Theme.typography.caption,
                    color = Theme.colors.palette.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // The icon changes only when a new state with a different isChecked is passed in.
        ToggleIcon(state.isChecked)
    }
}
