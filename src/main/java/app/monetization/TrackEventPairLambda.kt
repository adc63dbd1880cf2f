/*
 * Analytics parameter hook that adds one key-value pair when both are non-null. It overwrites an
 * existing entry under that key and never reads the event.
 */
package app.monetization

import analytics3.AnalyticsEvent

class TrackEventPairLambda(
    private val key: String?,
    private val value: String?
) : Function2<MutableMap<String, Any>, AnalyticsEvent.NamedEvent, Unit> {

    override fun invoke(params: MutableMap<String, Any>, event: AnalyticsEvent.NamedEvent) {
        if (key != null && value != null) {
            params[key] = value
        }
    }
}
