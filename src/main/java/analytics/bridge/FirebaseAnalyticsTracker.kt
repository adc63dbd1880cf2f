/*
 * Maps analytics calls onto Firebase Analytics, where user properties are strings. The int,
 * boolean and float setters convert their value with toString and pass it to
 * setUserPropertyString, and unsetting goes through that same setter too. That setter drops a
 * fixed list of property types and two custom property names, and forwards everything else. Events
 * are logged with their extra map turned into a Bundle, and purchases are logged only when they
 * have no trial period. User id, array properties and plugin identifiers are not supported.
 */
package analytics.bridge

import android.content.Context
import analytics3.AnalyticsEvent
import analytics3.ParamsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.common.extensions.toBundle
import app.sessions.AnalyticsIdentifier
import analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : Analytics {
    private val firebase = FirebaseAnalytics.getInstance(context)

    override val plugins: List<AnalyticsIdentifier>
        get() = emptyList()

    /**
     * Firebase is never given a user id here.
     */
    override suspend fun setUserId(userId: String) {
    }

    override fun unsetUserProperty(userProperty: UserProperty.CustomProperty) {
        setUserPropertyString(userProperty, "")
    }

    override fun <T : ParamsEvent> trackEvent(event: T) {
        super.trackEvent(event)
    }

    /**
     * For example, 42 is sent as "42", and the boolean setter below sends true as "true".
     */
    override fun setUserPropertyInt(userProperty: UserProperty, value: Int) {
        setUserPropertyString(userProperty, value.toString())
    }

    override fun setUserPropertyBoolean(userProperty: UserProperty, value: Boolean) {
        setUserPropertyString(userProperty, value.toString())
    }

    override fun setUserProperties(userProperties: Map<String, Any?>) {
        super.setUserProperties(userProperties)
    }

    override fun setUserPropertyArray(userProperty: UserProperty, values: Array<String>) {
        timber.log.Timber.d("setUserProperty with array not implemented")
    }

    /**
     * The extra map is converted with the toBundle extension, and the event name is passed through
     * unchanged.
     */
    override fun trackEventWithProperties(event: AnalyticsEvent, extra: Map<String, Any?>) {
        firebase.logEvent(event.eventName, extra.toBundle())
    }

    /**
     * Filters in two stages. First, the listed property types are only logged with Timber and
     * never reach Firebase. Then, among the remaining properties, a CustomProperty is checked by
     * name. For example, CustomProperty "weightStatus" is skipped, while CustomProperty "plan" is
     * set with the given value.
     */
    override fun setUserPropertyString(userProperty: UserProperty, value: String) {
        when (userProperty) {
            is UserProperty.CohortWeekProperty,
            is UserProperty.CohortMonthProperty,
            is UserProperty.CohortYearProperty,
            is UserProperty.FirstWeekSessionsProperty,
            is UserProperty.FrequencyOfUseProperty,
            is UserProperty.GoalProgressProperty,
            is UserProperty.JoinDateProperty,
            is UserProperty.KilosToLoseProperty,
            is UserProperty.WorkoutsCompletedProperty,
            is UserProperty.MealPlanStartDateProperty,
            is UserProperty.UtmSourceProperty,
            is UserProperty.AlteTorGroupProperty -> timber.log.Timber.d("Skip property: ${userProperty.propertyName}")

            else -> {
                // The inner when is needed because CustomProperty is filtered by its propertyName
                // rather than by its type.
                when (userProperty) {
                    is UserProperty.CustomProperty ->  when (userProperty.propertyName) {
                        "weightStatus", "availableDishRangeGroup" -> timber.log.Timber.d("Skip property: ${userProperty.propertyName}")
                        else -> firebase.setUserProperty(userProperty.propertyName, value)
                    }
                    else ->firebase.setUserProperty(userProperty.propertyName, value)
                }
            }
        }

    }

    /**
     * 1.5f is sent as "1.5", after passing the same filters as every other string property.
     */
    override fun setUserPropertyFloat(userProperty: UserProperty.CustomProperty, value: Float) {
        setUserPropertyString(userProperty, value.toString())
    }

    /**
     * A purchase with a trial period produces no event. Otherwise first_in_app_purchase is logged
     * with only revenue and currency.
     */
    override fun trackPurchase(event: Purchase2.PurchaseData) {
        if (event.trialPeriod == null) {
            firebase.logEvent(
                "first_in_app_purchase",
                buildMap {
                    put("revenue", event.revenue)
                    put("currency", event.currency)
                }.toBundle()
            )
        }
    }
}
