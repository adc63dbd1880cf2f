/*
 * Declares the analytics provider contract. Implementers supply the plugin list, the user id, the
 * typed user-property setters, trackEventWithProperties and trackPurchase. The many default
 * members are aliases that funnel into trackEventWithProperties or into one of the typed setters.
 * An implementer that overrides only the abstract members therefore serves every alias.
 */
package analytics

import analytics3.AnalyticsEvent
import analytics3.ParamsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.sessions.AnalyticsIdentifier

/**
 * One analytics provider (Amplitude, AppsFlyer, Firebase, the local and server trackers), or all of
 * them at once (AnalyticsImpl). The default members are the short forms that screens call.
 */
interface Analytics {

    val plugins: List<AnalyticsIdentifier>

    suspend fun setUserId(userId: String)

    fun unsetUserProperty(userProperty: UserProperty.CustomProperty)

    /**
     * A ParamsEvent supplies its own params, which are read once per call.
     */
    fun <T : ParamsEvent> trackEvent(event: T) = trackEventWithProperties(event, event.params)

    fun setUserPropertyInt(userProperty: UserProperty, value: Int)

    fun setUserPropertyBoolean(userProperty: UserProperty, value: Boolean)

    /**
     * Null values are skipped rather than unset. Every other value is sent as its toString under a
     * CustomProperty named by its key, so 3 is sent as "3".
     */
    fun setUserProperties(userProperties: Map<String, Any?>) = userProperties.forEach { (name, value) ->
        if (value != null) setUserPropertyString(UserProperty.CustomProperty(name), value.toString())
    }

    fun setUserPropertyArray(userProperty: UserProperty, values: Array<String>)

    fun trackEventWithProperties(event: AnalyticsEvent, extra: Map<String, Any?>)

    fun setUserPropertyString(userProperty: UserProperty, value: String)

    fun setUserPropertyFloat(userProperty: UserProperty.CustomProperty, value: Float)

    fun trackPurchase(event: Purchase2.PurchaseData)

    /**
     * Returns the plugins list itself.
     */
    fun getAnalyticsIds(): List<AnalyticsIdentifier> = plugins

    /**
     * track, trackEvent, trackScreen, logEvent and invoke forward unchanged and default to no
     * parameters. trackWithParams, logEventWithParams and the two-argument log require a map.
     */
    fun track(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEventWithProperties(event, params)

    fun trackEvent(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEventWithProperties(event, params)

    fun trackWithParams(event: AnalyticsEvent, params: Map<String, Any?>) = trackEventWithProperties(event, params)

    fun trackScreen(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEventWithProperties(event, params)

    fun logEvent(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEventWithProperties(event, params)

    fun logEventWithParams(event: AnalyticsEvent, params: Map<String, Any?>) = trackEventWithProperties(event, params)

    /**
     * Declared infix so callers can write `analytics log event`; it sends an empty parameter map.
     */
    infix fun log(event: AnalyticsEvent) = trackEventWithProperties(event, emptyMap())

    /**
     * As an operator, this lets callers write analytics(event) directly.
     */
    operator fun invoke(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEventWithProperties(event, params)

    fun log(event: AnalyticsEvent, params: Map<String, Any?>) = trackEventWithProperties(event, params)

    /**
     * Overload resolution picks the typed setter from the argument's static type: Boolean, Int,
     * String or Array.
     */
    fun setUserProperty(userProperty: UserProperty, value: Boolean) = setUserPropertyBoolean(userProperty, value)

    fun setUserProperty(userProperty: UserProperty, value: Int) = setUserPropertyInt(userProperty, value)

    fun setUserProperty(userProperty: UserProperty, value: String) = setUserPropertyString(userProperty, value)

    fun setUserProperty(userProperty: UserProperty, values: Array<String>) = setUserPropertyArray(userProperty, values)

    /** The user's split tests, each as "key|value". */
    fun setUserSplits(splits: Array<String>) = setUserPropertyArray(UserProperty.SplitExpProperty, splits)

    /**
     * The uuid is sent as the user id through setUserId.
     */
    suspend fun setUserUuid(userUuid: String) = setUserId(userUuid)

    /** Static forms of the short calls, for callers that hold the provider as an argument. */
    object AnalyticsLogger {
        // Each call goes through the instance method, so an implementer's override of track,
        // trackEvent or log still applies.
        fun track(analytics: Analytics, event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) =
            analytics.track(event, params)

        fun trackEvent(analytics: Analytics, event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) =
            analytics.trackEvent(event, params)

        fun log(analytics: Analytics, event: AnalyticsEvent) = analytics.log(event)
    }
}
