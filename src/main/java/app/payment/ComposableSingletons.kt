/*
 * Holds one shared composable lambda that draws a 24 dp progress spinner in the theme's primary
 * content color, which fits TextButton's icon slot that only draws while disabled.
 */
package app.payment

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors

object ComposableSingletons {
    // Small progress spinner shown inside a disabled button
    val iconLambda: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = ThemeAccessors.colors.content.primary
        )
    }
}
