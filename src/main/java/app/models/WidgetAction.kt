/*
 * Defines the two widget actions as singletons, each carrying a text label.
 */
package app.models

sealed class WidgetAction(val label: String) {
    object Open: WidgetAction("open")
    object Swap: WidgetAction("swap")
}
