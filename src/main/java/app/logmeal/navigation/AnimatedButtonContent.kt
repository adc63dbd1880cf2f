/*
 * Draws a full-width header row with a tinted arrow icon and a title. Tapping the icon calls the
 * fragment's openAddMeal, while the title only shows text. Both use the theme's primary content
 * color.
 */
package app.logmeal.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.presentation.R
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import theme.AppTheme

@Composable
fun AnimatedVisibilityScope.AnimatedButtonContent(
    shortcutsTitle: String,
    fragment: LogMealFragment
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the 24dp icon carries the click handler, so the icon alone is the touch target.
        // align(Bottom) overrides the row's centered alignment for this child only.
        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Bottom)
                .clickable { fragment.openAddMeal() },
            colorFilter = ColorFilter.tint(AppTheme.colors.content.primary)
        )
        // weight(1f) gives the title all the width left after the icon and the 32dp gap. A long
        // title then wraps within that width instead of pushing the icon aside.
        Text(
            text = shortcutsTitle,
            modifier = Modifier
                .padding(start = 32.dp)
                .weight(1f),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.title
        )
    }
}
