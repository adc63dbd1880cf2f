/*
 * Singleton analytics event identified only by the name downloadPersonalDataPressed.
 */
package app.analytics.personaldata

import com.veltelio.uniwell.analytics.event.Event

data object DownloadPersonalDataPressed : Event("downloadPersonalDataPressed")
