/*
 * Composable color getter that reads purple20 from the scheme provided through LocalUMColorScheme.
 */
package plan.selection

import androidx.compose.runtime.Composable
import theme.LocalUMColorScheme

@Composable
internal fun AccentColorProvider() = LocalUMColorScheme.current.purple.purple20
