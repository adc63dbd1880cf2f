/*
 * Defines three widget display states as singletons, each with a text label.
 */
package app.models

sealed class WidgetState(val label: String) {
    object Normal: WidgetState("normal")
    object Empty: WidgetState("empty")
    object Loading: WidgetState("loading")
}
