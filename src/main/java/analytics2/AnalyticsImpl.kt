/*
 * Sends each analytics call on to every provider in list order, logging most calls first. Event
 * tracking adds the device id and ad id from the common event data to each event's properties. The
 * plugins getter collects identifiers from all providers and adds one built from the device id.
 * The class keeps no state of its own beyond its constructor dependencies.
 */
package analytics2

import analytics.Analytics
import analytics.CommonEventDataProvider
import analytics3.AnalyticsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.analytics.AnalyticsTracker
import logging.Logger
import app.preferences.AppPreferences
import app.sessions.AnalyticsIdentifier
import com.veltelio.uniwell.core.analytics.data.exception.EmptyAnalyticsIdsException

internal class AnalyticsImpl(
    private val providers: List<Analytics>,
    private val settingsRepository: AppPreferences,
    private val commonEventDataProvider: CommonEventDataProvider,
    private val exceptionLogger: AnalyticsTracker
) : Analytics {

    /**
     * The same property and value go to each provider in turn; an exception from one provider
     * stops delivery to the providers after it.
     */
    override fun setUserPropertyString(userProperty: UserProperty, value: String) {
        Logger.log("setUserProperty: ${userProperty.propertyName}, value = $value")
        providers.forEach { it.setUserPropertyString(userProperty, value) }
    }

    override suspend fun setUserId(userId: String) {
        Logger.log("setUserId: $userId")
        // The user id goes to the tracker before any provider sees it.
        exceptionLogger.logEvent(userId)
        providers.forEach { it.setUserId(userId) }
    }

    override fun setUserPropertyArray(userProperty: UserProperty, values: Array<String>) {
        Logger.log("setUserProperty: ${userProperty.propertyName}, values = ${values.contentToString()}")
        providers.forEach { it.setUserPropertyArray(userProperty, values) }
    }

    override fun setUserPropertyBoolean(userProperty: UserProperty, value: Boolean) {
        Logger.log("setUserProperty: ${userProperty.propertyName}, value = $value")
        providers.forEach { it.setUserPropertyBoolean(userProperty, value) }
    }

    /**
     * Unlike the typed setters, this passes the map through without logging.
     */
    override fun setUserProperties(userProperties: Map<String, Any?>) {
        providers.forEach { it.setUserProperties(userProperties) }
    }

    override fun setUserPropertyInt(userProperty: UserProperty, value: Int) {
        Logger.log("setUserProperty: ${userProperty.propertyName}, value = $value")
        providers.forEach { it.setUserPropertyInt(userProperty, value) }
    }

    override fun setUserPropertyFloat(userProperty: UserProperty.CustomProperty, value: Float) {
        Logger.log("setUserProperty: ${userProperty.propertyName}, value = $value")
        providers.forEach { it.setUserPropertyFloat(userProperty, value) }
    }

    override fun unsetUserProperty(userProperty: UserProperty.CustomProperty) {
        Logger.log("removeUserProperty: ${userProperty.propertyName}")
        providers.forEach { it.unsetUserProperty(userProperty) }
    }

    override fun trackEventWithProperties(event: AnalyticsEvent, extra: Map<String, Any?>) {
        // A new map is built for each provider, so each provider receives its own instance.
        providers.forEach { analytics ->
            analytics.trackEventWithProperties(event, buildMap {
                // The common data is read again for each provider, so it reflects the profile as
                // it is at that moment.
                val commonEventData = commonEventDataProvider.getCommonEventData()
                put("idfa", commonEventData.idfa)
                put("deviceID", commonEventData.deviceId)
                // Added last, so caller keys win: extra {"deviceID": "x"} makes the sent deviceID
                // "x", not the profile's id.
                putAll(extra)
            })
        }
    }

    override fun trackPurchase(event: Purchase2.PurchaseData) {
        Logger.log("trackBillingEvent: $event")
        providers.forEach { it.trackPurchase(event) }
    }

    /**
     * This is a computed getter, so each access rebuilds the list and reads the profile again.
     */
    override val plugins: List<AnalyticsIdentifier> get() {
        val identifiers = mutableListOf<AnalyticsIdentifier>()
        identifiers.addAll(providers.flatMap { it.plugins })
        // The device-id identifier always goes after every provider's own identifiers.
        identifiers.add(
            AnalyticsIdentifier(
                id = commonEventDataProvider.getCommonEventData().deviceId,
                type = AnalyticsIdentifier.Provider.AppDeviceId
            )
        )
        if (identifiers.isEmpty()) {
            Logger.logError(
                EmptyAnalyticsIdsException("getAnalyticsIds is empty")
            )
        }
        return identifiers
    }
}
