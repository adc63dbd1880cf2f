/*
 * Singleton Event declaring no parameters; a plain object, so toString stays default.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SignUpPickYourPlanContinuePressedEvent : Event("signUp_PickYourPlanContinuePressed")
