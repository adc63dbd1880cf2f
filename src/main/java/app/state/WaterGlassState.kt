package app.state

/**
 * One glass of the water card; glassPosition orders the glasses, showGlassIcons marks the next glass to fill.
 */
data class WaterGlassState(
    val glassPosition: Int,
    val filled: Boolean,
    val animate: Boolean,
    val showCompletedIcon: Boolean,
    val main: Boolean,
    val showGlassIcons: Boolean,
)
