/*
 * Declares the emptyIngredientStepSkipped event as a plain object, not a data object, without
 * parameters.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object EmptyIngredientStepSkipped : Event("emptyIngredientStepSkipped")
