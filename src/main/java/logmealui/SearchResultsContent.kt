/*
 * Search results, with an optional tab split. While the extra meal actions are open, tab 0 shows
 * every result and tab 1 shows only meal plan foods. When they are closed there are no tabs and
 * every result shows. Rows reuse FoodRow with an add control.
 */
package logmealui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.amounts.UnitFormatter
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

/**
 * Search results: with the extra meal actions open, tabs split all results from the meal plan ones
 * (tab 1 keeps the plan foods only).
 */
@Composable
fun SearchResultsContent(
    selectedTab: Int,
    query: String,
    isExtraMealActionsOpen: Boolean,
    items: List<TrackerFood>,
    unitFormatter: UnitFormatter,
    onTabSelected: (Int) -> Unit,
    onItemClick: (TrackerFood) -> Unit,
    onAddClick: (TrackerFood) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The tabs exist only in this mode. Without them selectedTab has no effect.
        if (isExtraMealActionsOpen) {
            val titles = listOf(R.string.meals_search_results_title, R.string.track_log_meal_plan_results)
            TabRow(selectedTabIndex = selectedTab) {
                titles.forEachIndexed { index, title ->
                    Tab(selected = index == selectedTab, onClick = { onTabSelected(index) }, text = { Text(stringResource(title)) })
                }
            }
        }
        // The query is shown as the heading above the list.
        SectionTitle(query)
        // Example: 5 results, 2 of them plan foods. Tab 0 shows 5, tab 1 shows 2, and with the
        // actions closed all 5 show whichever tab is set.
        val shown = if (isExtraMealActionsOpen && selectedTab == 1) items.filter { it.isNutritionPlan } else items
        LazyColumn {
            // Rows are keyed by food id. LazyColumn throws on a repeated key, so the ids in the
            // list must be distinct.
            items(shown, key = { it.id }) { food -> FoodRow(food, onItemClick, onAddClick) }
        }
    }
}
