/*
 * Maps each LegalAction to work on LegalDocsViewModel inside a viewModelScope coroutine. The four
 * policy actions log a view for their PolicyType, then request the document for the event's
 * baseUrl and page. The personal-data action logs a press and emits on eventRequests.
 */
package profile.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import legalevents.PolicyType
import app.analytics.personaldata.ManagePersonalDataPressed
import app.presentation.screenevents.LegalAction
import app.util.emitUnit

internal fun LegalDocsViewModel.onEvent(event: LegalAction) {
    viewModelScope.launch {
        when (event) {
            is LegalAction.OnPrivacyPolicyClick -> {
                // The view is logged before the document URL is sent.
                trackPolicyView(PolicyType.PRIVACY_POLICY)
                fetchPolicyDocument(event.baseUrl, event.page)
            }
            is LegalAction.OnRefundPolicyClick -> {
                trackPolicyView(PolicyType.REFUND_POLICY)
                fetchPolicyDocument(event.baseUrl, event.page)
            }
            is LegalAction.OnSubscriptionTermsClick -> {
                trackPolicyView(PolicyType.SUBSCRIPTION_TERMS)
                fetchPolicyDocument(event.baseUrl, event.page)
            }
            is LegalAction.OnTermsOfServiceClick -> {
                trackPolicyView(PolicyType.TERMS_OF_SERVICE)
                fetchPolicyDocument(event.baseUrl, event.page)
            }
            LegalAction.OnManagePersonalDataClick -> {
                analytics.log(ManagePersonalDataPressed)
                eventRequests.emitUnit()
            }
        }
    }
}
