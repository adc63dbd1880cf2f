/*
 * Composable color getter that reads blue10 from the scheme provided through LocalUMColorScheme.
 */
package plan.selection

import androidx.compose.runtime.Composable
import theme.LocalUMColorScheme

@Composable
internal fun PrimaryColorProvider() = LocalUMColorScheme.current.blue.blue10
