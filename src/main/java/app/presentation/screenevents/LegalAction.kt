/*
 * Lists the legal-document actions a screen can emit; each document click carries a base URL and a
 * page, while managing personal data carries no payload and is a singleton.
 */
package app.presentation.screenevents

sealed interface LegalAction {
    data class OnPrivacyPolicyClick(val baseUrl: String, val page: String) : LegalAction

    data class OnTermsOfServiceClick(val baseUrl: String, val page: String) : LegalAction

    data class OnRefundPolicyClick(val baseUrl: String, val page: String) : LegalAction

    data class OnSubscriptionTermsClick(val baseUrl: String, val page: String) : LegalAction

    data object OnManagePersonalDataClick : LegalAction
}
