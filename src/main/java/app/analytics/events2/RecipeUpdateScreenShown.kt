/*
 * Analytics event type with one shared instance named recipeUpdateScreenShown.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class RecipeUpdateScreenShown(name: String) : Event(
    name
) {
    companion object {
        val instance = RecipeUpdateScreenShown("recipeUpdateScreenShown")
    }
}
