/*
 * Singleton analytics event identified only by the name managePersonalDataPressed.
 */
package app.analytics.personaldata

import com.veltelio.uniwell.analytics.event.Event

data object ManagePersonalDataPressed : Event("managePersonalDataPressed")
