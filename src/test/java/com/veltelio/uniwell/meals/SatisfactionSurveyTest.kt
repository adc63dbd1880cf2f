package com.veltelio.uniwell.meals

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.entity.OpenedRecipeEntity
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexCompleteDialog
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person who has used the app for more than three days and opened nine recipes gets the meal plan
 * satisfaction survey over a recipe opened from the shopping list (an ingredient's picture, then one of its meals); five stars thank them, and the survey is marked
 * as shown for the profile.
 */
@RunWith(RobolectricTestRunner::class)
class SatisfactionSurveyTest {

    @Test
    fun fiveStarsOnTheMealPlanSurvey() {
        val home = MealsWalk.signedInHome()
        val app = home.application as App
        // What the app stored on the person's earlier days: its first start four days ago and nine opened recipes.
        val preferences = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        preferences.edit().putString("first_launch_date", LocalDateTime.now().minusDays(4).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)).commit()
        val analytics = app.appComponent.javaClass.getDeclaredField("analyticsDatabase\$delegate")
            .apply { isAccessible = true }.get(app.appComponent).let { (it as Lazy<*>).value as AnalyticsDatabase }
        runBlocking { MealsWalk.dishes.take(9).forEach { analytics.openedRecipeDao().insertOpenedRecipe(OpenedRecipeEntity(it.getString("id"))) } }

        val plan = MealsWalk.mealPlan(home)
        MealsWalk.tap(home, "Shopping list")
        Walk.pass(2)
        // Olive oil, which most dishes use: its details list each of its dishes, two of one day too.
        val oil = MealsWalk.scrollTo(plan.binding.recyclerView, "Olive oil")
        MealsWalk.tap(Walk.find(generateSequence(oil) { it.parent as? View }.first { Walk.find(it, "imageView") != null }, "imageView")!!)
        Walk.pass(2)
        val meal = Walk.fragments(home).first { it.javaClass.simpleName == "IngredientDetailsDialog" }
        val rows = Walk.find(meal.requireView(), "listView") as RecyclerView
        val days = (0 until rows.adapter!!.itemCount).map { position ->
            rows.scrollToPosition(position)
            Walk.pass(1)
            val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
            row.findViewById<TextView>(R.id.titleText)!!.text.toString() + row.findViewById<TextView>(R.id.subtitleText)!!.text
        }
        assertTrue(days.toString(), days.size > days.toSet().size)
        rows.scrollToPosition(0)
        Walk.pass(1)
        MealsWalk.tap(MealsWalk.textViews(meal.requireView()).first { it.text.toString() in MealsWalk.dishes.map { d -> d.getString("name") } })
        Walk.pass(4)

        val survey = Walk.fragments(home).filterIsInstance<CylaRexFragment>().single()
        assertEquals(app.getString(R.string.generic_rate_how_your_meal_plan), survey.binding.titleTextView.text.toString())
        survey.binding.rateImageView5.performClick()
        Walk.pass(2)

        assertTrue(Walk.fragments(home).any { it is CylaRexCompleteDialog })
        assertTrue(Walk.fragments(home).none { it is CylaRexFragment })
        assertTrue(preferences.all.toString(), preferences.all.any { (key, value) -> key.startsWith("feature_satisfaction_shown_MealPlan_") && value == true })
    }
}
