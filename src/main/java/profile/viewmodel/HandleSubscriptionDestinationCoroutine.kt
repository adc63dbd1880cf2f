/*
 * Routes a manage-subscription request by which platform holds the profile's active purchase. For
 * a Solid purchase it tracks the support link, then continues with the already fetched page or
 * restarts the fetch. For a Google purchase it logs analytics and sends the Play subscriptions
 * URL. Anyone else gets a plain event, and a null profile does nothing.
 */
package profile.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.events2.ManageSubscriptionPressedEvent
import app.analytics.events2.SupportLinkPressed
import app.analytics.events2.SupportTopic
import app.ui.extensions.hasActiveItem
import kotlinx.coroutines.launch
import app.model4.PurchaseEntry
import app.model4.UserProfile

suspend fun SupportViewModel.handleSubscriptionDestinationCoroutine(profile: UserProfile?) {
    when {
        profile == null -> {}

        profile.hasActiveItem(PurchaseEntry.SubscriptionPlatform.Solid) -> {
            linkSource?.let { analytics.track(SupportLinkPressed(it, SupportTopic.ManageSubscription)) }

            // A fetch restarts only when pendingQuery is null and an earlier loadJob exists and
            // has finished; a null loadJob leaves nothing to do.
            pendingQuery?.let { viewModelScope.launch { SubscriptionPageContinuation(it) } }
                ?: loadJob?.let { job ->
                    if (!job.isActive) {
                        loadJob = viewModelScope.launch { fetchSubscriptionUrlCoroutine() }
                    }
                }
        }

        profile.hasActiveItem(PurchaseEntry.SubscriptionPlatform.Google) -> {
            analytics.log(ManageSubscriptionPressedEvent)
            urlChannel.send("https://play.google.com/store/account/subscriptions")
        }

        else -> eventChannel.send(Unit)
    }
}
