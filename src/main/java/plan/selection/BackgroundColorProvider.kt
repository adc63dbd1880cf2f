/*
 * Composable color getter that reads primary10 from the scheme provided through
 * LocalUMColorScheme.
 */
package plan.selection

import androidx.compose.runtime.Composable
import theme.LocalUMColorScheme

@Composable
internal fun BackgroundColorProvider() = LocalUMColorScheme.current.primary.primary10
