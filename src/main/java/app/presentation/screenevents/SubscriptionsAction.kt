/*
 * Subscription screen actions; only the other-questions click carries a base URL.
 */
package app.presentation.screenevents

sealed interface SubscriptionsAction {
    data class OnOtherQuestionsClick(val baseUrl: String) : SubscriptionsAction

    data object OnManageSubscriptionsClick : SubscriptionsAction
}
