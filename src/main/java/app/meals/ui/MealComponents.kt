/*
 * Draws the meal list screen. MealsSection fills the screen with a LazyColumn on the screen
 * background and hands the tracked list, the recommended list and all four listeners to
 * MealListBuilder, which supplies the list content. MealRow is the shared row layout that the
 * tracked and recommended item content classes in this package call. It shows the title and
 * subtitle on the left, the calorie text on the right and, only for items with tracking enabled, a
 * round tappable icon. Each row ends with a 1 dp divider.
 */
package app.meals.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.clickable.spacerWidth
import diary.TrackedMealClickListener
import app.tracker.ui.MealCardItem
import recommendations.RecommendedMealClickListener
import recommendations.RecommendedTrackListener
import theme.LocalAppColors
import theme.LocalAppTypography
import tracking.UntrackMealListener

/**
 * The caller's modifier sets the row's size, background, padding and row-wide click. The icon has
 * its own click handler, so the caller decides what a tap on the row does and what a tap on the
 * icon does.
 */
@Composable
fun MealRow(modifier: Modifier, item: MealCardItem, iconRes: Int, onIconClick: () -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this column all the width left after the spacer, the calorie text and
        // the icon, so a long title or subtitle is cut with an ellipsis at one line instead of
        // pushing the calories out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = item.title,
                color = LocalAppColors.current.black.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title
            )
            Text(
                text = item.subtitle,
                color = LocalAppColors.current.black.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption
            )
        }
        // Keeps at least 16 dp between the text column and the calorie value, even when the title
        // fills its whole width.
        spacerWidth(16.dp)
        Text(
            text = item.calories,
            color = LocalAppColors.current.black.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body
        )
        // With tracking enabled the icon takes 40 dp, which is the 24 dp image plus 8 dp padding
        // on each side. The clip and click come before the padding, so the circular touch target
        // and ripple cover all 40 dp. With tracking disabled an 8 dp spacer takes the icon's
        // place, so the calories still keep a gap from the row's end.
        if (item.isTrackEnabled) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onIconClick)
                    .padding(8.dp)
                    .size(24.dp)
            )
        } else {
            spacerWidth(8.dp)
        }
    }
    // The divider is emitted as a sibling after the Row, not inside it, so where it is placed
    // depends on the layout that calls MealRow.
    HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.black.divider)
}

@Composable
fun MealsSection(
    modifier: Modifier,
    trackedMeals: List<MealCardItem>,
    recommendedMeals: List<MealCardItem>,
    onRecommendedMealClicked: RecommendedMealClickListener,
    onTrackedMealClicked: TrackedMealClickListener,
    onRecommendedTrackClicked: RecommendedTrackListener,
    onUntrackClicked: UntrackMealListener
) {
    // Painting the background at full size means any space below the last row shows the screen
    // background and not the card color.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.black.screenBackground, RectangleShape),
        content = MealListBuilder(trackedMeals, recommendedMeals, onTrackedMealClicked, onUntrackClicked, onRecommendedMealClicked, onRecommendedTrackClicked)
    )
}
