/*
 * Parameterless singleton Event whose only reported data is its fixed name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FinishFast : Event("finishFast")
