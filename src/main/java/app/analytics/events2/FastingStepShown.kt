/*
 * Singleton Event declaring no parameters; as a data object it prints by name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingStepShown : Event("fastingStepShown")
