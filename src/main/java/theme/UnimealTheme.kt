package theme

/**
 * colors has no default and must always be passed. The other fields are built fresh for each
 * instance.
 */
internal data class UnimealTheme(
    val colors: UnimealColors.Companion.UnimealColorsDefault,
    val size: CookingModeViewModel = CookingModeViewModel(),
    val fontSize: UnimealFontSize = UnimealFontSize(),
    val typography: UnimealTypography = UnimealTypography()
)
