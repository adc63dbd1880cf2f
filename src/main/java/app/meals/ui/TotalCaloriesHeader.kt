/*
 * Draws the header above the tracked meals: one full-width line from a string resource formatted
 * with the total calories of all given meals, with the same background, padding and style as the
 * recommended-meals title.
 */
package app.meals.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.R
import theme.ThemeAccessors

internal class TotalCaloriesHeader(
    private val meals: List<MealCardItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Recomputed on every composition of the header; example: meals of 250 and 400 give 650,
        // and an empty list would give zero.
        val total = meals.sumOf { it.caloriesAmount }
        val text = stringResource(R.string.iraq_lbl_consumed_calories_label, total)
        val color = ThemeAccessors.currentColors.black
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessors.currentColors.secondary)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            color = color,
            style = ThemeAccessors.currentTypography.body1SemiBold,
        )
    }
}
