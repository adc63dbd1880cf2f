/*
 * Groups the metric and imperial range settings of one height input.
 */
package app.content

data class BottomInputHeightSettings(
    val metric: MetricHeightInput,
    val imperial: ImperialHeightInput
)
