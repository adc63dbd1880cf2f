package app.logmeal.navigation

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment

/**
 * Passes the snackbar data straight to the fragment's LogMealSnackbar.
 */
@Composable
fun SnackbarContent(
    fragment: LogMealFragment,
    snackbarData: SnackbarData
) {
    fragment.LogMealSnackbar(snackbarData)
}
