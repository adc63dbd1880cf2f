/*
 * Plain singleton event that passes the name ingredientSwapSelected to Event.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object IngredientSwapSelectedEvent : Event("ingredientSwapSelected")
