/*
 * Holds two lazy-list item lambdas that each make one spacerHeight call, with 8 dp for the small
 * variant and 16 dp for the large.
 */
package app.onboarding.mealtimes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight

object ScheduleItemPreviews {

    val itemPreviewSmall: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(8.dp)
    }

    val itemPreviewLarge: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(16.dp)
    }
}
