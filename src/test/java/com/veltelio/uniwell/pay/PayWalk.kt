package com.veltelio.uniwell.pay

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import org.junit.Assert.assertTrue
import playbilling.PlayStoreStandIn

/** The paywall tests' shared steps: the sign-up walk to its paywall with the store stand-in's products, and a purchase there. */
object PayWalk {

    /** The store stand-in that the App installed. */
    val store: PlayStoreStandIn get() = checkNotNull(PlayStoreStandIn.installed)

    /**
     * The sign-up walk to its paywall, the remote configuration naming the product group [group]
     * (stubs/backend/data/product-groups.json) and the store selling [products] (id to price in micros, in USD), with the
     * remote configuration's [splits] when given.
     */
    fun paywall(group: Pair<String, String>, subscription: Boolean, vararg products: Pair<String, Int>, splits: String? = null): LoginActivity {
        val login = Walk.launch(Walk.start(group, *listOfNotNull(splits?.let { "ANDROID_SPLITS" to it }).toTypedArray()))
        products.forEach { (id, price) -> store.addProduct(id, isSubscription = subscription, priceMicros = price.toLong(), currencyCode = "USD") }
        Walk.answerQuiz(login)
        Walk.resultsToPaywall(login)
        return login
    }

    /** Home of a person who closed the sign-up paywall unpaid, the group's one-time [product] on sale in the store. */
    fun unpaidHome(group: Pair<String, String>, product: Pair<String, Int>): HomeActivity {
        val login = paywall(group, false, product)
        return Walk.closePaywallToHome(login.application, login)
    }

    /** The products that the store sold. */
    fun bought(): List<String> = kotlinx.coroutines.runBlocking { store.getEvents() }.flatMap { it.products }

    /** The person pays (the store lets this purchase through) for the paywall's picked product. */
    fun buy(login: LoginActivity) {
        store.approveNextPurchase()
        Walk.pass(5) // the buy button takes taps once the paywall has shown for 5 s
        val buy = Walk.screen(login, "purchase_button")
        assertTrue("the products' store prices are loaded", buy.isEnabled)
        buy.performClick()
        Walk.pass(10)
    }
}
