package com.veltelio.uniwell.pay

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.buy.fragment.BuyFragment
import com.veltelio.uniwell.workout.WorkoutWalk
import com.veltelio.uniwell.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person without meal plan access who opens a workout is sent to the buy screen, which offers the
 * configured group's workout product at the store's price; a purchase the store refuses shows its error there, and
 * paying buys it from the store, tells the screen that opened the workout and closes the buy screen into it.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPurchaseTest {

    @Test
    fun anUnpaidWorkoutOpensTheBuyScreenThatBuysTheWorkoutProduct() {
        val home = PayWalk.unpaidHome("ANDROID_NEW_SUBSCRIPTION_GROUP_ID" to "3", "uniwell.workout.lifetime" to 14_990_000)
        val explore = WorkoutWalk.explore(home)
        WorkoutWalk.model(explore).onWorkoutClicked(WorkoutWalk.workouts(explore).first().id)
        Walk.pass(3)
        val buy = fragments(home).filterIsInstance<BuyFragment>().single()
        val caption = Walk.find(buy.requireView(), "caption_small") as TextView
        assertEquals("All workouts for $14.99, a one-time payment", caption.text.toString())

        val caller = checkNotNull(buy.findNavController().previousBackStackEntry).savedStateHandle
        // The store refuses: the buy screen stays and shows the error.
        Walk.screen(home, "buy_button").performClick()
        Walk.pass(2)
        Walk.screen(home, home.getString(R.string.generalError))
        assertTrue(buy.isResumed)
        PayWalk.store.approveNextPurchase()
        Walk.screen(home, "buy_button").performClick()
        Walk.pass(5)
        assertEquals(listOf("uniwell.workout.lifetime"), PayWalk.bought())
        assertEquals(true, caller.get<Boolean>("BUY_SUCCESSFUL"))
        assertTrue(fragments(home).none { it is BuyFragment })
        assertTrue(fragments(home).any { it === explore })
    }
}
