/*
 * Builds the content for one recommended-meal row in a lazy list. The index picks a MealCardItem
 * from items, and MealRow draws it with the card background, a plus icon and two click actions
 * built from that item and the two listeners.
 */
package app.meals.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import functions.ItemsContentFunction
import app.tracker.ui.MealCardItem
import recommendations.RecommendedMealClickListener
import recommendations.RecommendedTrackListener
import theme.LocalAppColors

class RecommendedMealItemsContent(
    val items: List<MealCardItem>,
    val onRecommendedMealClicked: RecommendedMealClickListener,
    val onRecommendedTrackClicked: RecommendedTrackListener
) : ItemsContentFunction {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside 0 until items.size throws, so the list must be given the same item
        // count as this items list.
        val item = items[index]
        // Modifier order matters here. The background and the row click cover the full 76 dp row,
        // while the padding comes last and only insets the content: 16 dp at start and top, 8 dp
        // at end and 12 dp at bottom.
        MealRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .background(LocalAppColors.current.black.cardBackground, RectangleShape)
                .clickable(onClick = RecommendedMealClickAction(onRecommendedMealClicked, item))
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
            item = item,
            iconRes = R.drawable.ic_plus_small,
            onIconClick = RecommendedTrackAction(onRecommendedTrackClicked, item)
        )
    }
}
