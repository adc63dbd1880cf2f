package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The palette of the current app colours, read beside MaterialTheme's own scheme. */
val MaterialTheme.umColorScheme: AppColors.PaletteColors
    @Composable @ReadOnlyComposable get() = LocalAppColors.current.palette

/** The UM typography in scope, read beside MaterialTheme's own typography. */
val MaterialTheme.umTypography: UMTypography
    @Composable @ReadOnlyComposable get() = LocalUMTypography.current
