/*
 * Declares the parameterless analytics event sent under the name authorizationSuccess.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object AuthorizationSuccess : Event("authorizationSuccess")
