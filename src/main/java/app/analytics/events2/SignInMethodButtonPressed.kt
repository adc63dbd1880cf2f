/*
 * Declares the parameterless analytics event sent under the name signInMethodButtonPressed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object SignInMethodButtonPressed : Event("signInMethodButtonPressed")
