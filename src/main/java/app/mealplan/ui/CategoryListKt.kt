/*
 * Renders today's meal categories as one bordered, rounded panel, with a CategoryCard for each
 * entry and thin dividers between them. Each card's click goes out through onClick with that
 * entry's AlteTor. Colors are read from LocalAppColors when the panel is composed.
 */
package app.mealplan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dashboard.cards.TodayMealCategoryState
import theme.LocalAppColors
import com.veltelio.uniwell.core.common.domain.models.AlteTor

@Composable
fun CategoryList(
    modifier: Modifier,
    categories: List<TodayMealCategoryState>,
    onClick: (AlteTor) -> Unit,
) {
    // The clip comes first, so the plain rectangular surface background drawn after it is cut to
    // the same 12dp rounded shape that the border uses. An empty list draws no cards and no
    // dividers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, LocalAppColors.current.palette.outline, RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.palette.surface, RectangleShape),
    ) {
        categories.forEachIndexed { index, category ->
            CategoryCard(category, onClick)
            // Dividers only between cards, not after the last one
            if (index != categories.lastIndex) {
                // The divider is inset 10dp on each side so it stops short of the panel's outline
                // instead of running into the rounded border.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    thickness = 1.dp,
                    color = LocalAppColors.current.palette.outline,
                )
            }
        }
    }
}
