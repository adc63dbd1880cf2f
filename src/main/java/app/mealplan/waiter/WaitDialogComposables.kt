/*
 * Holds a composable lambda, run inside an AnimatedVisibility scope, that draws the
 * prepare_and_create_diet string as a single Text.
 */
package app.mealplan.waiter

import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltelio.uniwell.R
import theme.LocalUMColorScheme
import theme.LocalUMTypography

// Заголовок внутри AnimatedVisibility диалога WaitCreationMealPlanDialog
object WaitDialogComposables {
    /**
     * The style and colour come from the theme's composition locals, and the colour is applied by
     * copying body2SemiBold with black80.
     */
    val waitDialogContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val title = stringResource(R.string.prepare_and_create_diet)
        val titleStyle = LocalUMTypography.current.body2SemiBold
        val titleColor = LocalUMColorScheme.current.black.black80

        Text(
            title,
            style = titleStyle.copy(color = titleColor),
        )
    }
}
