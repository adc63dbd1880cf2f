package com.veltelio.uniwell.track

import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.rensafen.dialog.RensaFenDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person logs a weight 5% above the one their eating group was worked out for, and the check-in opens;
 * they tick "Follow my meal plan" (saved as their preference on the server), the check-in's final screen closes onto
 * the meal plan tab.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    @Test
    fun aWeightThatMovesTheEatingGroupOpensTheCheckInWhichLeadsToTheMealPlan() {
        // Carol keeps her weight (72.5 kg, no weight goals to reach), so a weigh-in leads to no goal's award.
        val login = SignIn.login()
        SignIn.emailAndCode(login, "carol@example.com") { "8642" }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
        TrackWalk.logWeight(home, "77")
        val checkIn = Walk.fragments(home).filterIsInstance<RensaFenDialog>().single()
        val follow = Walk.find(checkIn.requireView(), "check_box") as CheckBox
        assertEquals(home.getString(R.string.track_check_in_follow_meal_plan), follow.text.toString())

        follow.performClick()
        Walk.pass(3)
        val preference = JSONObject(Walk.get(home, "v1.0/user-preference"))
        assertTrue(preference.toString(), preference.getBoolean("showChangeEatingGroupPopup"))
        val texts = Walk.texts(checkIn.requireView())
        assertTrue(texts.toString(), home.getString(R.string.CMN_joined_mealplan_congratulations_title) in texts)

        Walk.find(checkIn.requireView(), "action_button")!!.performClick()
        Walk.pass(3)
        assertTrue(Walk.fragments(home).none { it is RensaFenDialog })
        assertEquals(R.id.mealPlanFragment, (Walk.screen(home, "bottomNav") as BottomNavigationView).selectedItemId)
    }
}
