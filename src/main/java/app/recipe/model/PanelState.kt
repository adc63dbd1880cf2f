/*
 * Lists the panel's possible states; only TrackedPanel carries data, its controls settings.
 */
package app.recipe.model

sealed class PanelState {
    object HiddenPanel : PanelState()
    object ExpandedPanel : PanelState()
    object CollapsedPanel : PanelState()
    data class TrackedPanel(val controlsSettings: RecipeControlsSettings) : PanelState()
}
