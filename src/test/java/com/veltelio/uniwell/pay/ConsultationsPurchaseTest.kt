package com.veltelio.uniwell.pay

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playbilling.PlayStoreStandIn

/**
 * Job 15: from the locked learn tab a person opens the consultations paywall, which offers the configured
 * consultations product at the store's price, and paying buys it from the store.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationsPurchaseTest {

    @Test
    fun theLockedTabsConsultationsPaywallBuysTheConsultations() {
        val app = Walk.start()
        // The remote configuration names the consultations product group (stubs/backend/data/product-groups.json).
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf(
                "ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}",
                "ANDROID_CONSULTATIONS_GROUP_ID" to "2",
            ))
            activate()
        }
        val login = Walk.launch(app)
        val store = checkNotNull(PlayStoreStandIn.installed)
        store.addProduct("uniwell.consultations.3", isSubscription = false, priceMicros = 29_990_000, currencyCode = "USD")
        Walk.answerQuiz(login)
        Walk.resultsToPaywall(login)
        val home = Walk.closePaywallToHome(app, login)

        Walk.screen(home, "learn_tab").performClick()
        Walk.pass(5)
        assertTrue(fragments(home).any { it is LockedContentFragment })
        Walk.screen(home, "consultations_paywall_button").performClick()
        Walk.pass(5)
        val paywall = fragments(home).filterIsInstance<ConsultationsPaywallFragment>().single()

        store.approveNextPurchase()
        tap(paywall.requireView(), home.getString(R.string.enter))
        Walk.pass(10)

        // The store sold the consultations product. (The server registers a purchase of a signed-in person only:
        // RegisterAndAcknowledgePurchaseUseCase skips it for the quiz's temporary session.)
        val bought = kotlinx.coroutines.runBlocking { store.getEvents() }.flatMap { it.products }
        assertEquals(listOf("uniwell.consultations.3"), bought)
    }

    /** Taps the Compose node labelled [label] under [view] (its nearest clickable ancestor). */
    private fun tap(view: View, label: String) {
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { all(it) }
        val labels = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val nodes = roots(view).flatMap { all(it).toList() }
        val node = checkNotNull(nodes.firstOrNull { label in labels(it) }) { "no '$label' in ${nodes.map(labels).filter { it.isNotEmpty() }}" }
        val clickable = checkNotNull(generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null })
        clickable.config[SemanticsActions.OnClick].action?.invoke()
    }
}
