package com.veltelio.uniwell.meals

import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dish of the plan is rated on its recipe: three stars ask for feedback, whose button opens the rate-dishes
 * sheet; its fourth star sends the new rating, which the recipe answers with its feedback prompt again. Cooking mode's
 * finish button then opens the recipe feedback steps: each answer (with the details a yes to a mistake asks for) is sent,
 * the last one closes the sheet, and the server keeps them beside the rating.
 */
@RunWith(RobolectricTestRunner::class)
class RateDishesTest {

    @Test
    fun aRecipeIsRatedAndItsRatingChangedInTheRateDishesSheet() {
        val home = MealsWalk.signedInHome()
        MealsWalk.mealPlan(home)
        Walk.pass(3)
        val day = Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        val names = MealsWalk.dishes.map { it.getString("name") }
        MealsWalk.tap(MealsWalk.textViews(day.requireView()).first { it.text.toString() in names })
        val recipe = MealsWalk.recipe(home)

        MealsWalk.tap(MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "star_3"))
        Walk.pass(2)
        MealsWalk.tap(MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Give feedback"))

        val sheet = Walk.fragments(recipe).filterIsInstance<RateDishesBottomSheet>().single()
        MealsWalk.tap(sheet.starViews[3])
        assertTrue(sheet.starViews.take(4).all { it.isSelected } && !sheet.starViews[4].isSelected)
        sheet.dismiss()
        Walk.pass(2)
        // The rating was sent: the recipe asks for feedback again (the prompt had closed when its button was tapped).
        MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Give feedback")

        MealsWalk.tap(MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Start cooking"))
        val cooking = Walk.fragments(recipe).filterIsInstance<CookingModeFragment>().single()
        MealsWalk.tap(cooking.binding.headerBinding.dialog.actionButton)
        val feedback = Walk.fragments(recipe).filterIsInstance<GiveFeedbackFragment>().single()
        with(feedback.binding) {
            assertEquals("1/3" to recipe.getString(R.string.feedback_easy_shop), stepCountView.text.toString() to reasonView.text.toString())
            MealsWalk.tap(positiveButton)
            MealsWalk.tap(hintView)
            assertEquals("2/3" to recipe.getString(R.string.feedback_mistake_on_cooking_receipt), stepCountView.text.toString() to reasonView.text.toString())
            MealsWalk.tap(positiveButton)
            assertTrue(positiveDetailsGroup.isShown)
            positiveDetailsInput.setText("Too much salt")
            Walk.pass(1)
            MealsWalk.tap(hintView)
            assertEquals("3/3" to recipe.getString(R.string.feedback_like_taste), stepCountView.text.toString() to reasonView.text.toString())
            MealsWalk.tap(negativeButton)
            MealsWalk.tap(hintView)
        }
        assertTrue(Walk.fragments(recipe).none { it is GiveFeedbackFragment })
        val kept = JSONObject(Walk.get(recipe, "v2.0/meal/${cooking.args.mealCalculationId}")).getJSONObject("userRating")
        assertEquals(listOf(4, true, true, "Too much salt", false),
            listOf(kept.getInt("rating"), kept.getBoolean("easyShop"), kept.getBoolean("mistakeInReceipt"), kept.getString("mistakeInReceiptComment"), kept.getBoolean("likeTaste")))
    }
}
