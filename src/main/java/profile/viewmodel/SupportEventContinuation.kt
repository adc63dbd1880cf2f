/*
 * Routes a support screen action. A manage-subscriptions click reads the profile and hands it to a
 * subscription destination handler. An other-questions click logs analytics and sends the
 * normalized base URL to urlChannel.
 */
package profile.viewmodel

import app.analytics.events2.SupportLinkPressed
import app.analytics.events2.SupportTopic
import app.presentation.screenevents.SubscriptionsAction.OnManageSubscriptionsClick
import app.presentation.screenevents.SubscriptionsAction.OnOtherQuestionsClick
import app.presentation.screenevents.SubscriptionsAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SupportViewModel.SupportEventContinuation(event: SubscriptionsAction) {
    when (event) {
        OnManageSubscriptionsClick -> {
            val profile = profileManager.getProfile()
            // Runs as its own coroutine in viewModelScope, so this function returns without
            // waiting for the destination to be handled.
            viewModelScope.launch { handleSubscriptionDestinationCoroutine(profile) }
        }

        is OnOtherQuestionsClick -> {
            val topic = SupportTopic.OtherQuestion
            // The link-pressed event is logged only if setLinkSource was called earlier; otherwise
            // the URL is still sent but nothing is logged.
            linkSource?.let {
                analytics.log(SupportLinkPressed(it, topic))
            }
            val baseUrl = event.baseUrl
            val locale = localizationProvider.normalizeTag(baseUrl)
            urlChannel.send(locale)
        }
    }
}
