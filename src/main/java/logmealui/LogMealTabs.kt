/*
 * Tab row for the default content, showing recent and frequent foods.
 */
package logmealui

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltelio.uniwell.R
import logmealstate.MealTabsState

/** Tabs over the default content: recent foods and frequent (recommended) foods. */
@Composable
fun LogMealTabs(state: MealTabsState, onTabSelected: (Int) -> Unit) {
    // Index 0 is recent and index 1 is frequent, so selectedTab is expected to be 0 or 1.
    val titles = listOf(R.string.track_log_meal_recent, R.string.track_log_meal_frequent)
    TabRow(selectedTabIndex = state.selectedTab) {
        // A tap only reports the index. The highlight moves once the caller updates MealTabsState.
        titles.forEachIndexed { index, title ->
            Tab(selected = index == state.selectedTab, onClick = { onTabSelected(index) }, text = { Text(stringResource(title)) })
        }
    }
}
