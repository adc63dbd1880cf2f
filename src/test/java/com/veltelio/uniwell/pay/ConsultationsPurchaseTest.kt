package com.veltelio.uniwell.pay

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the locked learn tab a person opens the consultations paywall, which offers the configured
 * consultations product at the store's price, and paying buys it from the store; the success page's Start goes back
 * to the locked tab.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationsPurchaseTest {

    @Test
    fun theLockedTabsConsultationsPaywallBuysTheConsultations() {
        // The remote configuration names the consultations product group.
        val home = PayWalk.unpaidHome("ANDROID_CONSULTATIONS_GROUP_ID" to "2", "uniwell.consultations.3" to 29_990_000)

        Walk.tab(home, "learn_tab")
        assertTrue(fragments(home).any { it is LockedContentFragment })
        Walk.screen(home, "consultations_paywall_button").performClick()
        Walk.pass(5)
        val paywall = fragments(home).filterIsInstance<ConsultationsPaywallFragment>().single()

        PayWalk.store.approveNextPurchase()
        Semantics.tap(Semantics.button(paywall.requireView(), home.getString(R.string.enter)))
        Walk.pass(10)

        // The store sold the consultations product. (The server registers a purchase of a signed-in person only:
        // RegisterAndAcknowledgePurchaseUseCase skips it for the quiz's temporary session.)
        assertEquals(listOf("uniwell.consultations.3"), PayWalk.bought())
        Semantics.tap(Semantics.button(paywall.requireView(), home.getString(R.string.start)))
        Walk.pass(2)
        assertTrue(fragments(home).none { it is ConsultationsPaywallFragment })
        assertTrue(fragments(home).any { it is LockedContentFragment })
    }
}
