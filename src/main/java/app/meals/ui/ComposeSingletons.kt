/*
 * Provides one shared composable lambda that draws the title row placed above the recommended
 * meals in the lazy list built by MealListBuilder. The row is full-width text from a string
 * resource, on the theme's secondary background with 16dp padding on three sides and 12dp below,
 * matching the calories header.
 */
package app.meals.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.ThemeAccessors

internal object ComposeSingletons {
    /**
     * Stored once in an object, so each list build reuses this same lambda; it delegates to the
     * single TitleTextContent instance.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = { TitleTextContent.instance(this) }

    private class TitleTextContent {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            val text = stringResource(R.string.meals_search_results_title)
            val color = ThemeAccessors.currentColors.black
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeAccessors.currentColors.secondary)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                color = color,
                style = ThemeAccessors.currentTypography.body1SemiBold,
            )
        }

        companion object {
            /**
             * The class holds no state, so one instance serves every item that draws the title.
             */
            val instance: TitleTextContent = TitleTextContent()
        }
    }
}
