package profile.viewmodel

import app.analytics.events2.SupportLinkPressed
import app.analytics.events2.SupportTopic
import app.presentation.screenevents.SubscriptionsAction.ManageSubscriptionsClick
import app.presentation.screenevents.SubscriptionsAction.OtherQuestionsClick
import app.presentation.screenevents.SubscriptionsAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Manage subscriptions hands off to a separate coroutine, so this handler returns before that work
 * finishes.
 */
suspend fun SupportViewModel.SupportEventContinuation(event: SubscriptionsAction) {
    when (event) {
        ManageSubscriptionsClick -> {
            val profile = profileManager.getProfile()
            viewModelScope.launch { HandleSubscriptionProfileContinuation(profile) }
        }

        is OtherQuestionsClick -> {
            val topic = SupportTopic.OtherQuestion
            // Analytics is logged only when linkSource was set; a null source still opens the
            // link.
            linkSource?.let {
                analytics.log(SupportLinkPressed(it, topic))
            }
            val baseUrl = event.baseUrl
            // The URL sent to the screen is baseUrl after normalizeTag, not the raw value.
            val locale = localizationProvider.normalizeTag(baseUrl)
            urlChannel.send(locale)
        }
    }
}
