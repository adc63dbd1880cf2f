/*
 * Stores a fetched profile locally, then pulls subscriptions from the remote source, converts each
 * into a SubscriptionContainer and saves them locally. The steps run in sequence inside one
 * suspend call, so a failure at any step skips every step after it.
 */
package app.data.repository

import app.datetime.parseToSystemZone
import subscription.SubscriptionContainer
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.subscriptions.SubscriptionApiModel

/** Saves the profile locally and then fetches subscriptions and persists them. */
class SaveProfileAndSyncSubscriptionsAction(
    private val repository: UserRepositoryImpl,
    private val profile: ProfileApiModel,
) {
    suspend operator fun invoke() {
        // Saving the profile first keeps it stored even if the subscription fetch below fails.
        repository.saveLocalProfile(profile)

        val subscriptions = repository.remoteDataSource.fetchSubscriptions()
        val subscriptionContainers = subscriptions.subscriptions.map {
            // Each container gets id 0L and this profile's id; a missing productId falls back to
            // the provider's enum name followed by the raw expiredAt text.
            SubscriptionContainer(
                id = 0L,
                profileId = profile.id,
                paymentProvider = when (it.paymentProvider) {
                    SubscriptionApiModel.SubscriptionPlatform.Solid -> SubscriptionContainer.SubscriptionPlatform.Solid
                    SubscriptionApiModel.SubscriptionPlatform.Google -> SubscriptionContainer.SubscriptionPlatform.Google
                    SubscriptionApiModel.SubscriptionPlatform.Apple -> SubscriptionContainer.SubscriptionPlatform.Apple
                    SubscriptionApiModel.SubscriptionPlatform.Unknown -> SubscriptionContainer.SubscriptionPlatform.Unknown
                },
                status = when (it.status) {
                    SubscriptionApiModel.SubscriptionStatus.Active -> SubscriptionContainer.SubscriptionStatus.Active
                    SubscriptionApiModel.SubscriptionStatus.Cancelled -> SubscriptionContainer.SubscriptionStatus.Cancelled
                    SubscriptionApiModel.SubscriptionStatus.Unknown -> SubscriptionContainer.SubscriptionStatus.Unknown
                },
                expiredAt = it.expiredAt?.parseToSystemZone?.toLocalDateTime(),
                productId = it.productId ?: "${it.paymentProvider.name}${it.expiredAt}",
            )
        }
        // All containers are saved in one call after mapping; a null expiredAt stays a null
        // expiry.
        repository.localDataSource.saveSubscriptions(subscriptionContainers)
    }
}
