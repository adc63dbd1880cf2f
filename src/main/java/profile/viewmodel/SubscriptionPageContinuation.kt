/*
 * Passes the given URL to SupportViewModel's urlChannel for the screen to open.
 */
package profile.viewmodel

suspend fun SupportViewModel.SubscriptionPageContinuation(subscriptionUrl: String) {
    urlChannel.send(subscriptionUrl)
}
