/*
 * Captures a modifier, a meal, an icon resource and an icon click handler, so a later no-argument
 * composable call can pass them unchanged to MealRow.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tracker.ui.MealCardItem

internal class MealIconContent(
    private val modifier: Modifier,
    private val meal: MealCardItem,
    private val iconRes: Int,
    private val onIconClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        MealRow(
            modifier = modifier,
            item = meal,
            iconRes = iconRes,
            onIconClick = onIconClick,
        )
    }
}
