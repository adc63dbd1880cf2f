/*
 * Builds the content for one tracked-meal row in a lazy list. It uses the same row layout as the
 * recommended row, but with the track icon. A tap on the row goes to onTrackedMealClicked and a
 * tap on the icon goes to onUntrackClicked, each with the item at that index.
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
import diary.TrackedMealClickListener
import functions.ItemsContentFunction
import app.tracker.ui.MealCardItem
import theme.LocalAppColors
import tracking.UntrackMealListener

class TrackedMealItemsContent(
    val items: List<MealCardItem>,
    val onTrackedMealClicked: TrackedMealClickListener,
    val onUntrackClicked: UntrackMealListener
) : ItemsContentFunction {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The icon appears only when item.isTrackEnabled is true, so onUntrackClicked can fire
        // only then. Otherwise MealRow leaves an 8 dp gap in its place.
        MealRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .background(LocalAppColors.current.black.cardBackground, RectangleShape)
                .clickable(onClick = MealClickAction(onTrackedMealClicked, item))
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
            item = item,
            iconRes = R.drawable.ic_track_unlocked,
            onIconClick = UntrackMealAction(onUntrackClicked, item)
        )
    }
}
