package com.veltelio.uniwell.pay

import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playbilling.PlayStoreStandIn

/**
 * Job 13: at the end of the sign-up walk the paywall offers the configured product group's products at the store's
 * prices; buying the first one (the store lets this one purchase through) registers it with the server, which makes
 * the new person a paying user, and the paywall moves them on to the home shell.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallPurchaseTest {

    @Test
    fun buyingOnTheSignUpPaywallRegistersThePurchaseAndMovesOn() {
        val app = Walk.start()
        // The remote configuration names the paywall's product group (stubs/backend/data/product-groups.json).
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf(
                "ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}",
                "ANDROID_NEW_SUBSCRIPTION_GROUP_ID" to "1",
            ))
            activate()
        }
        val login = Walk.launch(app)
        // The store sells the group's subscriptions, and this person pays.
        val store = checkNotNull(PlayStoreStandIn.installed)
        store.addProduct("uniwell.mealplan.1month", isSubscription = true, priceMicros = 19_990_000, currencyCode = "USD")
        store.addProduct("uniwell.mealplan.3months", isSubscription = true, priceMicros = 39_990_000, currencyCode = "USD")
        store.approveNextPurchase()

        Walk.answerQuiz(login)
        Walk.resultsToPaywall(login)
        val paywall = fragments(login).filterIsInstance<PaywallFragment>().single()
        Walk.pass(5) // the buy button takes taps once the paywall has shown for 5 s
        val buy = Walk.screen(login, "purchase_button")
        assertTrue("the products' store prices are loaded", buy.isEnabled)
        buy.performClick()
        Walk.pass(10)

        val backend = BackendServer.start(app.getString(R.string.api_base_url))
        val payer = backend.payingAccounts().single()
        assertEquals(listOf("uniwell.mealplan.1month"), backend.purchasesOf(payer).map { (it as Map<*, *>)["productId"] })
        // Paid: the paywall closed into the login gate, which sends the person home.
        assertTrue(paywall.isRemoving || !paywall.isAdded || login.isFinishing)
        Walk.open(LoginActivity::class.java, Walk.started(login, LoginActivity::class.java))
        Walk.open(HomeActivity::class.java, Walk.started(null, HomeActivity::class.java))
    }
}
