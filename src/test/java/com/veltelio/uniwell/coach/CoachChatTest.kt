package com.veltelio.uniwell.coach

import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.home.HomeWalk
import com.veltelio.uniwell.meals.MealsWalk
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment
import intercomservice.IntercomStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.veltelio.uniwell.host.ShadowRiveAnimationView
import com.veltelio.uniwell.host.ShadowRiveTextureView

/**
 * A person with consultations who has seen a recipe finds the coach's fake-chat teaser on the diary; a tip
 * sent there starts a conversation on the server and opens it in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRiveAnimationView::class, ShadowRiveTextureView::class])
class CoachChatTest {

    @Test
    fun theFakeChatTeaserOpensTheCoachChatWithTheSentTip() {
        val home = CoachWalk.consultationsBought()
        CoachWalk.closeStories(home)

        // A recipe of the plan, then back to the diary: the teaser shows the coach's tips.
        MealsWalk.mealPlan(home)
        Walk.pass(3)
        val day = fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        val dishes = MealsWalk.dishes.map { it.getString("name") }
        MealsWalk.tap(MealsWalk.textViews(day.requireView()).first { it.text.toString() in dishes })
        MealsWalk.recipe(home).finish()
        MealsWalk.tap(home, "diary_fragment")
        Walk.pass(5)
        val teaser = fragments(home).filterIsInstance<FakeChatDialogFragment>().single()
        val tip = home.getString(R.string.consultation_chat_coach_plan_tips_meal_plan_first)
        val sheet = teaser.requireDialog().window!!.decorView
        CoachWalk.tapText(sheet, tip)
        Walk.pass(5)

        // The server holds the new conversation with the tip as its first message; the chat was asked to show it.
        val conversation = CoachWalk.conversations(home).single()
        assertTrue(conversation["message"].toString(), tip in conversation["message"].toString())
        assertEquals(listOf(conversation["id"]), IntercomStandIn.presented)
        assertTrue(fragments(home).none { it is FakeChatDialogFragment })
    }
}
