package profile.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import legalevents.PolicyType
import app.analytics.personaldata.ManagePersonalDataPressed
import screenevents.LegalEvent
import app.util.emitUnit

internal fun LegalDocsViewModel.onEvent(event: LegalEvent) {
    viewModelScope.launch {
        // The four policy clicks differ only in the PolicyType logged; the event is logged before
        // the document fetch.
        when (event) {
            is LegalEvent.PrivacyPolicyClick -> {
                trackPolicyView(PolicyType.PRIVACY_POLICY)
                fetchPolicyDocument(event.domain, event.resource)
            }
            is LegalEvent.RefundPolicyClick -> {
                trackPolicyView(PolicyType.REFUND_POLICY)
                fetchPolicyDocument(event.domain, event.resource)
            }
            is LegalEvent.SubscriptionTermsClick -> {
                trackPolicyView(PolicyType.SUBSCRIPTION_TERMS)
                fetchPolicyDocument(event.domain, event.resource)
            }
            is LegalEvent.TermsOfServiceClick -> {
                trackPolicyView(PolicyType.TERMS_OF_SERVICE)
                fetchPolicyDocument(event.domain, event.resource)
            }
            LegalEvent.ManagePersonalDataClick -> {
                analytics.reportEvent(ManagePersonalDataPressed)
                // Personal data management has no URL here; collectors of eventState handle
                // navigation.
                eventRequests.emitUnit()
            }
        }
    }
}
