package com.veltelio.uniwell.pay

import android.content.Intent
import android.widget.RadioButton
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.me.MeWalk
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * At the end of the sign-up walk the paywall offers the configured product group's products at the store's
 * prices, the popular one picked; buying the one the person picks (the store lets this one purchase through)
 * registers it with the server, which makes the new person a paying user, and the paywall moves them on to the
 * home shell. The paying person's manage-subscription row opens the store's subscription page.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallPurchaseTest {

    @Test
    fun buyingOnTheSignUpPaywallRegistersThePurchaseAndMovesOn() {
        // The paywall's product group sells its subscriptions, and this person pays.
        val login = PayWalk.paywall("ANDROID_NEW_SUBSCRIPTION_GROUP_ID" to "1", true,
            "uniwell.mealplan.1month" to 19_990_000, "uniwell.mealplan.3months" to 34_490_000,
            splits = "{\"um_help_reorganization_android\":\"1\"}")
        val paywall = fragments(login).filterIsInstance<PaywallFragment>().single()
        // Each plan shows with its store price; the popular one is picked, and the person picks the other.
        assertTrue((Walk.screen(login, "1-month plan, $19.99") as RadioButton).isChecked)
        Walk.screen(login, "3-month plan, $34.49").performClick()
        PayWalk.buy(login)

        val backend = BackendServer.start(login.getString(R.string.api_base_url))
        val payer = backend.payingAccounts().single()
        assertEquals(listOf("uniwell.mealplan.3months"), backend.purchasesOf(payer).map { (it as Map<*, *>)["productId"] })
        // Paid: the paywall closed into the login gate, which sends the person home.
        assertTrue(paywall.isRemoving || !paywall.isAdded || login.isFinishing)
        val home = Walk.gateToHome(login)

        // The server lists the bought plan as the person's active store subscription, so the help screen's
        // Manage subscription opens the store's subscription page.
        MeWalk.settings(home)
        MeWalk.tapRow(home, home.getString(R.string.settings_item_help))
        MeWalk.tap(home, home.getString(R.string.manage_subscription))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions", opened?.action to opened?.dataString)
    }
}
