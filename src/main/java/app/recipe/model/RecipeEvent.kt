package app.recipe.model

/**
 * One-shot events of the recipe screen.
 */
sealed class RecipeEvent {
    data class ShowPanel(val panelState: PanelState) : RecipeEvent()
}
