package analytics.usecases

import analytics3.UserProperty
import analytics.Analytics
import analytics.AnalyticsRepository
import app.provider3.Providers
import usecase.SuspendUseCase

/**
 * Usecase to update the user properties in [Analytics].
 *
 * @param analytics the analytics to update the properties.
 * @property analyticsRepository the [AnalyticsRepository] to get the user properties.
 * @param dispatcherProvider the [Providers] to provide the coroutine dispatchers.
 */
class UpdateUserPropertiesUseCase(
    dispatcherProvider: Providers,
    private val analytics: Analytics,
    private val analyticsRepository: AnalyticsRepository,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        val userProperties = analyticsRepository.getUserProperties()

        // Only keys with a non-null value are sent as properties, so a null value never overwrites
        // a property with null.
        val properties = userProperties
            .mapNotNull { (key, value) ->
                if (value != null) {
                    key to value
                } else {
                    null
                }
            }.toMap()

        analytics.setUserProperties(properties)

        // Keys whose value is null are unset instead, so every key from the repository is either
        // set or removed.
        val propertyToRemove = userProperties
            .filter { (_, value) ->
                value == null
            }.keys

        val keyToUnset = propertyToRemove.mapNotNull { key ->
            key
        }

        // Each removal is a separate call, made after all non-null properties have been set.
        keyToUnset.forEach {
            analytics.unsetUserProperty(
                userProperty = UserProperty.CustomProperty(it)
            )
        }
    }
}
