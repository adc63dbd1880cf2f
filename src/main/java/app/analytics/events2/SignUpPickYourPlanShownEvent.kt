/*
 * Plain object Event whose fixed name follows the signUp_ prefix pattern.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SignUpPickYourPlanShownEvent : Event("signUp_PickYourPlanShown")
