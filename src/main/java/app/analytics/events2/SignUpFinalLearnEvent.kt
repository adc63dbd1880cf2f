/*
 * Plain object, not a data object, so toString is the default form.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SignUpFinalLearnEvent : Event("signUp_FinalLearn")
