/*
 * Plain object Event, so its toString is not the simple class name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SignUpFinalSupportEvent : Event("signUp_FinalSupport")
