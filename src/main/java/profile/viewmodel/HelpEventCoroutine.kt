/*
 * Turns each help-screen PaywallAction into an analytics log or a one-off request sent on a
 * HelpViewModel channel, which the screen reads through the paired flow. The manage-subscription
 * path loads the profile and branches on its active subscription platform. That branch reads and
 * updates the view model's pendingUrl and fetchJob, which the view model's init block first sets
 * up.
 */
package profile.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.events2.ManageSubscriptionPressedEvent
import app.analytics.events2.SettingsHelpShownEvent
import app.analytics.events2.SupportLinkPressed
import app.analytics.events2.SupportTopic
import app.ui.extensions.hasActiveItem
import kotlinx.coroutines.launch
import app.model4.PurchaseEntry.SubscriptionPlatform
import app.presentation.screenevents.PaywallAction
import app.util.emitUnit

/**
 * Each call starts its own coroutine in viewModelScope, so the caller never suspends and the work
 * ends when the view model is cleared.
 */
internal fun HelpViewModel.onEvent(event: PaywallAction) {
    viewModelScope.launch {
        when (event) {
            PaywallAction.OnScreenShown -> {
                analytics.log(SettingsHelpShownEvent)
            }
            PaywallAction.OnSupportClick -> {
                googleRequests.emitUnit()
            }
            PaywallAction.OnManageSubscriptionClick -> {
                val profile = profileManager.getProfile()
                viewModelScope.launch {
                    // A null profile ends this coroutine with nothing logged or sent.
                    val userProfile = profile ?: return@launch

                    when {
                        // Solid is checked before Google, so a profile with both active items only
                        // takes this branch.
                        userProfile.hasActiveItem(SubscriptionPlatform.Solid) -> {
                            supportLinkSource?.let {
                                analytics.logEvent(SupportLinkPressed(it, SupportTopic.ManageSubscription))
                            }
                            pendingUrl?.let {
                                viewModelScope.launch {
                                    subscriptionUrlRequests.send(it)
                                }
                            } ?: run {
                                // Retry fetching the URL once the previous attempt is no longer running.
                                if (fetchJob?.isActive == false) {
                                    // Runs only when fetchJob exists and has finished; if fetchJob
                                    // is null, null == false is false and no fetch starts. This
                                    // click itself sends no URL.
                                    fetchJob = viewModelScope.launch {
                                        fetchPendingUrl()
                                    }
                                }
                            }
                        }
                        userProfile.hasActiveItem(SubscriptionPlatform.Google) -> {
                            analytics.log(ManageSubscriptionPressedEvent)
                            subscriptionUrlRequests.send("https://play.google.com/store/account/subscriptions")
                        }
                        else -> {
                            // With neither a Solid nor a Google item active, the screen only gets
                            // a Unit on refreshRequests.
                            refreshRequests.send(Unit)
                        }
                    }
                }
            }
            PaywallAction.OnLegalDocsClick -> cancelRequests.emitUnit()
        }
    }
}
