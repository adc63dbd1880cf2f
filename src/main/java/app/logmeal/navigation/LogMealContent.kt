/*
 * Shows the fragment's LogExtraMealScreen with the fragment's own view model, passing the toolbar
 * flag as whether extra meal actions are open.
 */
package app.logmeal.navigation

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment

@Composable
fun LogMealContent(
    fragment: LogMealFragment,
    extendedToolbarState: Boolean
) {
    fragment.LogExtraMealScreen(
        viewModel = fragment.viewModel,
        isExtraMealActionsOpen = extendedToolbarState
    )
}
