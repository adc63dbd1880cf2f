package com.veltelio.uniwell.coach

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.home.HomeWalk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import playbilling.PlayStoreStandIn

/** The coach tests' shared steps: a signed-in person who bought consultations, on the diary. */
object CoachWalk {

    /** Signed in (anna@example.com), the consultations bought from the diary's consultation card; back on the diary. */
    fun consultationsBought(): HomeActivity {
        val home = SignIn.home()
        // The remote configuration names the consultations product group (stubs/backend/data/product-groups.json).
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}", "ANDROID_CONSULTATIONS_GROUP_ID" to "2"))
            activate()
        }
        val store = checkNotNull(PlayStoreStandIn.installed)
        store.addProduct("uniwell.consultations.3", isSubscription = false, priceMicros = 29_990_000, currencyCode = "USD")
        tapConsultationCard(home)
        val paywall = fragments(home).filterIsInstance<ConsultationsPaywallFragment>().single()
        store.approveNextPurchase()
        HomeWalk.tap(HomeWalk.button(paywall.requireView(), home.getString(R.string.enter)))
        Walk.pass(10)
        // The paywall's success page: Start goes back to the diary, which opens the coach's stories.
        HomeWalk.tap(HomeWalk.button(paywall.requireView(), home.getString(R.string.start)))
        Walk.pass(5)
        return home
    }

    /** The person closes the coach's stories that the bought consultations opened; back on the diary. */
    fun closeStories(home: HomeActivity) {
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
    }

    /** The diary's consultation card (the offer without consultations, the coach's card with them). */
    fun tapConsultationCard(home: HomeActivity) {
        val diary = fragments(home).filterIsInstance<DiaryFragment>().single()
        HomeWalk.tap(HomeWalk.button(diary.requireView(), home.getString(R.string.intercom_consultation_name)))
        Walk.pass(5)
    }

    /** Taps the Compose node under [view] whose text holds [text] (its nearest tappable ancestor). */
    fun tapText(view: View, text: String) {
        val node = checkNotNull(HomeWalk.nodes(view).firstOrNull { node -> HomeWalk.text(node).any { text in it } }) { "no '$text' in ${HomeWalk.texts(view)}" }
        HomeWalk.tap(generateSequence(node) { it.parent }.first(HomeWalk::clickable))
        Walk.pass(2)
    }

    /** A finger's swipe from right to left across [view]. */
    fun swipeLeft(view: View) {
        val start = SystemClock.uptimeMillis()
        val y = view.height / 2f
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(start, start + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, view.width * 0.8f, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, view.width * (0.8f - 0.06f * step), step * 16L)
        send(MotionEvent.ACTION_UP, view.width * 0.2f, 176)
        Walk.pass(1)
    }

    /** The conversations that the server keeps for the signed-in person. */
    fun conversations(home: HomeActivity): List<Map<*, *>> =
        BackendServer.start(home.getString(R.string.api_base_url)).conversationsOf("anna@example.com").map { it as Map<*, *> }
}
