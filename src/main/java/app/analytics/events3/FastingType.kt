/*
 * One shared UserProperty, not an AnalyticsEvent, carrying the name fastingType.
 */
package app.analytics.events3

import analytics3.UserProperty

data object FastingType : UserProperty("fastingType")
