/*
 * Composable color getter that reads secondary10 from the scheme provided through
 * LocalUMColorScheme.
 */
package plan.selection

import androidx.compose.runtime.Composable
import theme.LocalUMColorScheme

@Composable
internal fun SecondaryDarkColorProvider() = LocalUMColorScheme.current.secondary.secondary10
