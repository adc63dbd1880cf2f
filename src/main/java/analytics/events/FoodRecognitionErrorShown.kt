/*
 * One stateless analytics event object; its name is fixed at construction.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object FoodRecognitionErrorShown : AnalyticsEvent(eventName = "foodRecognitionErrorShown")
