package com.veltelio.uniwell.home

import android.content.Context
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.meals.MealsWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import popup.PopupEvent
import recipe.listeners.TermsDialogFragment

/**
 * Job 19: the popups that home's start-up checks queue show one at a time once the app is ready. A signed-in person
 * who has not agreed to the changed terms (stubs/backend/data/accounts.json, terms.json) gets the terms update
 * on home; its Continue closes it and the queue moves on.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupTest {

    @Test
    fun theTermsUpdateQueuedAtTheStartShowsOnHome() {
        // As on a phone where this profile's eating-schedule popup (queued first, once per profile) showed on an
        // earlier start.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("0b7c3c1e-5f7a-4d52-9a57-3f1de0c2a001_on_boarding_shown", true).commit()
        val home = MealsWalk.signedInHome()

        val terms = fragments(home).filterIsInstance<TermsDialogFragment>().single()
        assertTrue(home.userFlowCoordinator.currentEvent is PopupEvent.TermsUpdate)
        val texts = HomeWalk.texts(terms.requireView())
        assertTrue(texts.toString(), home.getString(R.string.terms_update_title) in texts)

        HomeWalk.tap(HomeWalk.button(terms.requireView(), home.getString(R.string.terms_update_continue)))
        Walk.pass(2)
        assertTrue(fragments(home).none { it is TermsDialogFragment })
        assertEquals(null, home.userFlowCoordinator.currentEvent)
    }
}
