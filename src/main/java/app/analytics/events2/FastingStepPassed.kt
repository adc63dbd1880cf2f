/*
 * Declares the parameterless analytics event sent under the name fastingStepPassed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingStepPassed : Event("fastingStepPassed")
