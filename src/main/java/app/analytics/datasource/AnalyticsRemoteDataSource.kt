/*
 * Maps between the app's analytics types and the API models. Outgoing identifiers are mapped
 * provider by provider into one request, and incoming user properties are flattened to strings.
 */
package app.analytics.datasource

import app.json2.JsonPrimitiveValue
import app.sessions.AnalyticsIdentifier
import com.veltelio.uniwell.core.analytics.data.api.models.UserAnalyticsIdApiModel
import data.api.AnalyticsApi

public class AnalyticsRemoteDataSource(public val api: AnalyticsApi) {

    suspend fun sendAnalyticsIds(analytics: List<AnalyticsIdentifier>) {
        api.sendAnalytics(
            UserAnalyticsIdApiModel(
                analytics = analytics.map { analytic ->
                    val provider = when(analytic.type) {
                        // The when is an expression with no else branch, so any new Provider value
                        // must be mapped here before the code compiles.
                        AnalyticsIdentifier.Provider.AppsFlyer -> UserAnalyticsIdApiModel.AnalyticType.AppsFlyer
                        AnalyticsIdentifier.Provider.Amplitude -> UserAnalyticsIdApiModel.AnalyticType.Amplitude
                        AnalyticsIdentifier.Provider.AppDeviceId -> UserAnalyticsIdApiModel.AnalyticType.AppDeviceId
                    }
                    UserAnalyticsIdApiModel.Analytic(provider, analytic.id)
                }
            )
        )
    }

    suspend fun fetchUserProperties(): Map<String, String?> {
        return api.getUserProperties().mapValues {
            // Booleans and numbers become their toString text and strings pass through unchanged.
            // A null value keeps its key, with a null entry.
            when (val value = it.value) {
                is JsonPrimitiveValue.JsonPrimitiveBoolean -> value.value.toString()
                is JsonPrimitiveValue.JsonPrimitiveNumber -> value.value.toString()
                is JsonPrimitiveValue.JsonPrimitiveString -> value.value
                null -> null
            }
        }
    }
}
