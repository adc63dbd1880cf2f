/*
 * Draws the food search results list and its rows. SearchResults lays out a lazy column with one
 * FoodListItemContent per result, each of which ends in a FoodItemRow. It pads the bottom by the
 * keyboard and navigation bar insets and hands its scroll state to OnLoadMore.
 */
package app.meals.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.clickable.spacerWidth
import app.database.dao.DaoActionCallback
import app.paging.OnLoadMore
import app.search.LoadMoreHandler
import theme.AppTheme
import theme.LocalAppColors
import app.fasting.compose.ViewActionHandler
import app.amounts.UnitFormatter
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

/**
 * Draws one 90dp food row: the title with an optional kcal suffix, the weight, then either a track
 * button or an 8dp spacer, followed by a 1dp divider. A tap on the row goes to onItemClick. The
 * icon has its own clickable, so taps on it go to onTrackClick instead.
 */
@Composable
internal fun FoodItemRow(
    title: String,
    kcal: String,
    isUnitVisible: Boolean,
    weight: String,
    onItemClick: FoodClickAction,
    onTrackClick: TrackClickAction
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Background and clickable come before padding, so the full 90dp row, padding included, is
        // tinted and responds to taps.
        Row(
            modifier = Modifier
                .height(90.dp)
                .background(AppTheme.colors.palette.background, RectangleShape)
                .clickable(onClick = onItemClick::invoke)
                .padding(start = 16.dp, top = 4.dp, end = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val secondaryColor = AppTheme.colors.palette.textSecondary
            val text = buildAnnotatedString {
                append(title)
                // A blank kcal leaves the title alone with no separator; title "Oats" and kcal
                // "150 kcal" give "Oats • 150 kcal", with the suffix in the secondary color.
                if (kcal.isNotBlank()) {
                    withStyle(SpanStyle(color = secondaryColor)) {
                        append(" • $kcal")
                    }
                }
            }
            // weight(1f) gives the title all the width left after the weight text and icon, so
            // long titles ellipsize after two lines instead of pushing them out; alignByBaseline
            // lines both texts up on their first baseline.
            Text(
                text = text,
                modifier = Modifier.weight(1f).alignByBaseline(),
                color = AppTheme.colors.palette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
            Text(
                text = weight,
                modifier = Modifier.padding(start = 25.dp).alignByBaseline(),
                color = AppTheme.colors.palette.textPrimary,
                style = AppTheme.typography.body.copy(fontWeight = FontWeight(400)),
            )
            if (isUnitVisible) {
                // clip comes before clickable so the ripple is circular, and padding comes after
                // it, so the touch target is 24 + 8 × 2 = 40dp.
                Icon(
                    painter = painterResource(2131231471),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onTrackClick)
                        .padding(8.dp)
                        .size(24.dp),
                    tint = LocalAppColors.current.palette.icon,
                )
            } else {
                // With the icon hidden, spacerWidth(8.dp) takes its place at the row's end.
                spacerWidth(8.dp)
            }
        }
        HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.palette.divider)
    }
}

/**
 * Shows the results in a lazy column and calls OnLoadMore with the list state, 5 and onLoadMore.
 */
@Composable
internal fun SearchResults(
    startPadding: Int,
    searchQuery: String,
    isUnitVisible: Boolean,
    searchResults: List<TrackerFood>,
    unitFormatter: UnitFormatter,
    onSearchItemClick: DaoActionCallback,
    onTrackClick: ViewActionHandler,
    onLoadMore: LoadMoreHandler
) {
    // The remembered state keeps the scroll position across recompositions. The same object is
    // passed to OnLoadMore, so it sees this list's scroll position.
    val listState = rememberLazyListState()
    // Keep the last items above the keyboard and the navigation bar.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    val navigationBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    // Insets come in pixels; they are summed, clamped at zero, then converted. At density 3, a
    // 600px keyboard plus a 48px bar gives 216dp, and with the keyboard closed only the bar's
    // height remains.
    val bottomPadding = with(LocalDensity.current) {
        (imeBottom + navigationBottom).coerceAtLeast(0).toDp()
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPadding),
    ) {
        // Items use default positional keys, and each slot reads searchResults[index] itself, so
        // the count and the lookup come from the same list.
        items(searchResults.size) { index ->
            FoodListItemContent(searchResults, unitFormatter, isUnitVisible, onSearchItemClick, onTrackClick, index)
        }
    }

    OnLoadMore(listState, 5, onLoadMore)
}
