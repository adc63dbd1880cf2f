/*
 * Describes one glass by its position, with boolean flags for fill, animation and icons.
 */
package app.state

data class WaterGlass(
    val position: Int,
    val filled: Boolean,
    val animate: Boolean,
    val main: Boolean,
    val showCompletedIcon: Boolean,
    val showAdditionalIcon: Boolean,
)
