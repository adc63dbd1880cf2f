/*
 * Stateless singleton whose only behavior is passing CookingModeStepShown to Event.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object CookingModeStepShownEvent: Event("CookingModeStepShown")
