/*
 * Holds the support screen's state. Actions enter through onEvent and run in viewModelScope
 * through SupportEventContinuation. URLs to open leave through urlChannel and are read as urlFlow.
 * loadJob starts during construction. linkSource must be set before a click for that click's
 * analytics event to be logged.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics6.AppsFlyerSetup
import app.injection.presenter.GetUserTimeZoneUseCase
import app.locale.LocaleController
import app.presentation.screenevents.SubscriptionsAction
import app.util.createEventFlow
import com.veltelio.uniwell.analytics.event.HelpEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SupportViewModel(
    val localizationProvider: LocaleController,
    val profileManager: AppsFlyerSetup,
    val fetchSubscriptionUrl: GetUserTimeZoneUseCase,
    val analytics: Analytics
) : ViewModel() {
    /**
     * urlFlow wraps this channel with receiveAsFlow, so each URL goes to only one collector, even
     * if several collect.
     */
    val urlChannel: Channel<String> = createEventFlow()
    internal val eventChannel: Channel<Unit> = createEventFlow()
    var linkSource: HelpEvents.ParamValue.SupportLinkSource? = null
        private set
    internal var pendingQuery: String? = null

    val urlFlow = urlChannel.receiveAsFlow()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Declared after both channels and both flows, so those properties are already set when this
     * coroutine starts at construction.
     */
    internal var loadJob: Job = viewModelScope.launch { subscribeEvents() }

    /** Fetches the subscription page's query at start, so a later click can open it at once. */
    private suspend fun subscribeEvents() {
        fetchSubscriptionUrlCoroutine()
    }

    fun onEvent(event: SubscriptionsAction) {
        viewModelScope.launch { SupportEventContinuation(event) }
    }

    fun setLinkSource(source: HelpEvents.ParamValue.SupportLinkSource) {
        linkSource = source
    }
}
