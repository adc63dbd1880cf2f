/*
 * Holds the help screen's state: four request channels, each exposed to the UI as a flow, plus
 * mutable fields that the onEvent extension reads and rewrites. Construction starts the first
 * fetchPendingUrl run and stores its job.
 */
package profile.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.HelpEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.analytics6.AppsFlyerSetup
import app.injection.presenter.GetUserTimeZoneUseCase
import app.util.createEventFlow

internal class HelpViewModel(
    val profileManager: AppsFlyerSetup,
    val fetchSubscriptionUrl: GetUserTimeZoneUseCase,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * receiveAsFlow hands each sent value to just one collector, so a request is handled once even
     * with several collectors.
     */
    val subscriptionUrlRequests = createEventFlow<String>()
    val subscriptionUrlState = subscriptionUrlRequests.receiveAsFlow()
    val googleRequests = createEventFlow<Unit>()
    val googleState = googleRequests.receiveAsFlow()
    val cancelRequests = createEventFlow<Unit>()
    val cancelState = cancelRequests.receiveAsFlow()
    val refreshRequests = createEventFlow<Unit>()
    val refreshState = refreshRequests.receiveAsFlow()
    var supportLinkSource: HelpEvents.ParamValue.SupportLinkSource? = null
    var fetchJob: Job? = null
    var pendingUrl: String? = null

    init {
        // fetchJob is set at construction, so onEvent's retry check sees a job.
        fetchJob = viewModelScope.launch { fetchPendingUrl() }
    }
}
