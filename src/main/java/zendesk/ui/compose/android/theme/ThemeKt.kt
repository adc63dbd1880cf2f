/*
 * Wraps composable content in MaterialTheme with one of two fixed color schemes, chosen by a
 * dark-mode flag that defaults to the system setting.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only five color roles are set here; every other role keeps the Material 3 light default.
 */
private val LightColors = lightColorScheme(
    primary = Teal40,
    secondary = Anthracite40,
    background = DarkBlueGray99,
    onBackground = DarkBlueGray10,
    surfaceTint = Teal40
)

/**
 * Reuses the light scheme's background and onBackground colors with their roles swapped.
 */
private val DarkColors = darkColorScheme(
    primary = Teal80,
    secondary = Anthracite80,
    background = DarkBlueGray10,
    onBackground = DarkBlueGray99,
    surfaceTint = Teal80
)

@Composable
fun UiComposeAndroidTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (!useDarkTheme) LightColors else DarkColors,
        content = content
    )
}
