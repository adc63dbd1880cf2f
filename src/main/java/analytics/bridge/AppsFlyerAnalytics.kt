/*
 * Forwards a small part of the analytics interface to the AppsFlyer singleton: the customer user
 * id, five whitelisted events and purchases. The user-property setters have empty bodies, apart
 * from setUserProperties, which uses the interface default. The plugins property exposes the
 * AppsFlyer UID as an identifier whenever the library returns one.
 */
package analytics.bridge

import android.app.Application
import app.preferences.AppPreferences
import app.settings3.AppSettings
import analytics3.AnalyticsEvent
import analytics3.ParamsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.sessions.AnalyticsIdentifier
import analytics.Analytics
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalytics(
    private val context: Application,
    private val settingsRepository: AppPreferences,
    private val authManager: AppSettings
) : Analytics {

    private val appsFlyer = AppsFlyerLib.getInstance()

    /**
     * Only events whose names appear here reach AppsFlyer, and any other AnalyticsEvent is dropped
     * silently. Matching uses String equality, so it is exact and case-sensitive.
     */
    private val allowedEvents = listOf(
        "onboardingScreenShown",
        "paywallScreenShown",
        "launchFirstTime",
        "quizFirstScreenShown",
        "purchaseSucceeded"
    )

    /**
     * Computed on every access: a null UID from getAppsFlyerUID gives an empty list, and otherwise
     * the list holds one AppsFlyer identifier.
     */
    override val plugins: List<AnalyticsIdentifier>
        get() = appsFlyer.getAppsFlyerUID(context)?.let { appsFlyerUID ->
            listOf(AnalyticsIdentifier(appsFlyerUID, AnalyticsIdentifier.Provider.AppsFlyer))
        } ?: emptyList()

    override suspend fun setUserId(userId: String) {
        appsFlyer.setCustomerUserId(userId)
    }

    override fun unsetUserProperty(userProperty: UserProperty.CustomProperty) {

    }

    override fun <T : ParamsEvent> trackEvent(event: T) {
        super.trackEvent(event)
    }

    override fun setUserPropertyInt(userProperty: UserProperty, value: Int) {
    }

    override fun setUserPropertyBoolean(userProperty: UserProperty, value: Boolean) {
    }

    /**
     * Uses the Analytics interface default rather than sending anything itself.
     */
    override fun setUserProperties(userProperties: Map<String, Any?>) {
        super.setUserProperties(userProperties)
    }

    override fun setUserPropertyArray(userProperty: UserProperty, values: Array<String>) {
    }

    override fun trackEventWithProperties(event: AnalyticsEvent, extra: Map<String, Any?>) {
        if (event.eventName in allowedEvents) {
            appsFlyer.logEvent(context, event.eventName, extra)
        }
    }

    override fun setUserPropertyString(userProperty: UserProperty, value: String) {
    }

    override fun setUserPropertyFloat(userProperty: UserProperty.CustomProperty, value: Float) {
    }

    /**
     * Every purchase is logged as af_purchase, whether or not it has a trial period. buildMap
     * keeps the insertion order of the five entries.
     */
    override fun trackPurchase(event: Purchase2.PurchaseData) {
        appsFlyer.logEvent(
            context, "af_purchase", buildMap {
                put("af_revenue", event.revenue)
                put("af_currency", event.currency)
                put("af_customer_user_id", authManager.getLocale())
                put("productId", event.productId)
                put("deviceID", settingsRepository.getLocale())
            }
        )
    }
}
