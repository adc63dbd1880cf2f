/*
 * Backs the legal documents screen. fetchPolicyDocument resolves a URL through the locale
 * controller and sends it on policyRequests, and trackPolicyView logs analytics events.
 * downloadState comes from a flag read once at start-up. Clicks reach these methods through the
 * onEvent extension.
 */
package profile.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.factory.data.ConfigurationFlagUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import legalevents.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import app.locale.LocaleController
import app.util.createEventFlow

internal class LegalDocsViewModel(
    private val localizationProvider: LocaleController,
    val analytics: Analytics,
    isDownloadPersonalDataEnabled: ConfigurationFlagUseCase,
) : ViewModel() {

    val policyRequests = createEventFlow<String>()
    val policyState = policyRequests.receiveAsFlow()

    /**
     * Starts false and stays false until execute() returns in init, so collectors first see false.
     */
    private val mutableDownloadState = MutableStateFlow(false)
    val downloadState = mutableDownloadState.asStateFlow()

    val eventRequests = createEventFlow<Unit>()
    val eventState = eventRequests.receiveAsFlow()

    init {
        viewModelScope.launch {
            mutableDownloadState.value = isDownloadPersonalDataEnabled.execute()
        }
    }

    /**
     * domain and resource go straight to resolveString; policyState collectors receive the
     * resolved string, not the raw inputs.
     */
    suspend fun fetchPolicyDocument(domain: String, resource: String) {
        policyRequests.send(localizationProvider.resolveString(domain, resource))
    }

    /**
     * The screen is always SETTINGS; only the policy type changes between calls.
     */
    fun trackPolicyView(policyType: PolicyType) {
        analytics.logEvent(AnalyticsEvent(
            policy = policyType,
            view = EventScreen.SETTINGS
        ))
    }
}
