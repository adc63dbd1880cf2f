package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.Meal

internal class MealIconContent(
    private val modifier: Modifier,
    private val meal: Meal,
    private val iconRes: Int,
    private val onIconClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        MealRow(
            modifier = modifier,
            meal = meal,
            iconRes = iconRes,
            onIconClick = onIconClick,
        )
    }
}
