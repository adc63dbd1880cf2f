/*
 * A metric height range held as one settings item, with a custom toString label.
 */
package app.content

data class MetricHeightInput(val item: BottomInputSettingsItem) {
    override fun toString(): String {
        return "BottomHeightInputSettingsMetric(item=$item)"
    }
}
