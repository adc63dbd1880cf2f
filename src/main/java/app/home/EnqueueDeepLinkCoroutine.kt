/*
 * Routes the pending deep link intention held by the home view model to a navigation event,
 * testing its type in a fixed order. Some types are also recorded with setLast, some only trigger
 * navigation, and one is only logged and recorded. A non-null intention that matches none of the
 * types is handed to enqueueHandleLearnDeeplinkIfNeeded.
 */
package app.home

import app.intention.EmptyIntention
import app.intention.ObjectIntentionFour
import app.intention.ObjectIntentionNine
import app.intention.ObjectIntentionSeven
import app.intention.ObjectIntentionSix
import app.intention.ObjectIntentionEight
import app.intention.ObjectIntentionThree
import app.intention.OpenDiaryEntryIntention
import app.intention.OpenFastingTabIntention
import app.intention.PaywallPushDestination
import app.intention.PlaceholderIntention
import app.intention.WidgetActionIntention
import logging.Logger
import kotlinx.coroutines.flow.first
import com.veltelio.uniwell.R

// Body of the coroutine started by HomeViewModel.enqueueHandleDeepLink().
internal class EnqueueDeepLinkCoroutine(private val homeViewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // The pending intention is read once, so every branch tests the same value.
        val deepLinks = homeViewModel.deepLinks
        val navigationEvents = homeViewModel.navigationEvents
        val deeplinkIntention = deepLinks.pending
        // For these two types, setLast runs only if the first value from readyState is true, and
        // first() suspends until readyState emits. Navigation is sent either way.
        if (deeplinkIntention is ObjectIntentionThree || deeplinkIntention is ObjectIntentionSeven) {
            if (homeViewModel.readyState.first() == true) {
                deepLinks.setLast(deeplinkIntention)
            }
            navigationEvents.send(R.id.homeDeepLinkNavigationEvent)
        } else if (deeplinkIntention is ObjectIntentionNine) {
            navigationEvents.send(R.id.homeDeepLinkNavigationEvent)
        } else if (deeplinkIntention is ObjectIntentionFour) {
            navigationEvents.send(R.id.homeDeepLinkNavigationEvent)
        } else if (deeplinkIntention is PlaceholderIntention) {
            navigationEvents.send(R.id.homeTabsNavigationEvent)
            if (deeplinkIntention.value == null)
                deepLinks.setLast(deeplinkIntention)
        } else if (deeplinkIntention is ObjectIntentionEight || deeplinkIntention is ObjectIntentionSix || deeplinkIntention is WidgetActionIntention) {
            navigationEvents.send(R.id.homeTabHomeNavigationEvent)
        } else if (deeplinkIntention is EmptyIntention) {
            navigationEvents.send(R.id.homeDeepLinkNavigationEvent)
            deepLinks.setLast(deeplinkIntention)
        } else if (deeplinkIntention is OpenDiaryEntryIntention) {
            navigationEvents.send(R.id.homeDeepLinkNavigationEvent)
        } else if (deeplinkIntention is PaywallPushDestination) {
            Logger.debug("OpenOfferPaywallIntention: $deeplinkIntention")
            deepLinks.setLast(deeplinkIntention)
        } else if (deeplinkIntention is OpenFastingTabIntention) {
            Logger.debug("OpenFastingTabIntention: $deeplinkIntention")
            navigationEvents.send(R.id.openFastingPage)
            deepLinks.setLast(deeplinkIntention)
        } else if (deeplinkIntention != null) {
            homeViewModel.enqueueHandleLearnDeeplinkIfNeeded(deeplinkIntention)
        }
    }
}
