package com.veltelio.uniwell.pay

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.buy.fragment.BuyFragment
import com.veltelio.uniwell.workout.WorkoutWalk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 16: a person without meal plan access who opens a workout is sent to the buy screen, which offers the
 * configured group's workout product at the store's price; paying buys it from the store and tells the workout.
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

        val workout = checkNotNull(buy.findNavController().previousBackStackEntry).savedStateHandle
        PayWalk.store.approveNextPurchase()
        Walk.screen(home, "buy_button").performClick()
        Walk.pass(5)
        assertEquals(listOf("uniwell.workout.lifetime"), PayWalk.bought())
        assertEquals(true, workout.get<Boolean>("BUY_SUCCESSFUL"))
    }
}
