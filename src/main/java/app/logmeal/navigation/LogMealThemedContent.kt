package app.logmeal.navigation

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import theme.UniwellThemeContainer

/**
 * Wraps the screen in UniwellThemeContainer so that AppTheme values read further down are
 * available.
 */
@Composable
fun LogMealThemedContent(
    fragment: LogMealFragment,
    extendedToolbarState: Boolean
) {
    UniwellThemeContainer {
        LogMealContent(fragment, extendedToolbarState)
    }
}
