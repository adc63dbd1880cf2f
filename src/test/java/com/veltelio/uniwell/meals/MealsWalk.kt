package com.veltelio.uniwell.meals

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mealplan2.MealPlanDayFragment
import app.mealplan3.ContentType
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.presentation.recipe.RecipeActivity
import com.veltelio.uniwell.presentation.recipe.dialog.CustomRecipeAnimationDialog
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeUpdateNextTimeAlertDialog
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The meal-plan tests' shared steps: a signed-in person with a paid meal plan on the meal plan tab. */
object MealsWalk {

    /** The login with e-mail and code of stubs/backend/data/accounts.json's account, whose meal plan is paid. */
    fun signedInHome(): HomeActivity = SignIn.home()

    /** The meal plan tab of the bottom navigation. */
    fun mealPlan(home: HomeActivity): MealPlanFragment {
        tap(home, "mealPlanFragment")
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<MealPlanFragment>().single()
    }

    /** A signed-in person's meal plan tab. */
    fun signedInPlan(): MealPlanFragment = mealPlan(signedInHome())

    /** The plan's day that the meal plan tab shows. */
    fun shownDay(home: HomeActivity): MealPlanDayFragment {
        mealPlan(home)
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
    }

    /** Taps the chip [key] over the tab; returns what the tab then shows. */
    fun switch(plan: MealPlanFragment, key: String): ContentType {
        tap(plan.requireActivity() as HomeActivity, key)
        return plan.mealPlanViewModel.viewState.value
    }

    /** The chips over the tab: Meal plan, Shopping list, Favorites, My recipes. */
    fun chips(plan: MealPlanFragment) = with(plan.binding) { listOf(mealPlanChip, shoppingListChip, favoritesChip, myRecipesChip) }

    fun tap(home: HomeActivity, key: String) {
        Walk.screen(home, key).performClick()
        Walk.pass(2)
    }

    /** The recipe screen that a tap on a dish of the plan started. */
    fun recipe(home: HomeActivity): RecipeActivity =
        Walk.open(RecipeActivity::class.java, Walk.started(home, RecipeActivity::class.java)).also { Walk.pass(3) }

    /** The recipe screen's list (title, nutrition, ingredients, steps). */
    fun recipeList(recipe: RecipeActivity): RecyclerView =
        Walk.fragments(recipe).filterIsInstance<RecipeFragment>().single().binding.recyclerView

    /** The recipe editor, opened with the recipe screen's edit button on a dish of the shown day's plan. */
    fun editor(): Pair<RecipeActivity, RecipeEditFragment> {
        val home = signedInHome()
        val dishNames = dishes.map { it.getString("name") }.toSet()
        tap(textViews(shownDay(home).requireView()).first { it.text.toString() in dishNames })
        val recipe = recipe(home)
        tap(scrollTo(recipeList(recipe), "Edit"))
        return recipe to Walk.fragments(recipe).filterIsInstance<RecipeEditFragment>().single()
    }

    /** Saves the edit for this time only and returns the ingredients of the own recipe that the server then holds. */
    fun saveEdit(recipe: RecipeActivity): JSONArray {
        tap(Walk.screen(recipe, "saveButton"))
        val ask = Walk.fragments(recipe).filterIsInstance<RecipeUpdateNextTimeAlertDialog>().single()
        (ask.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Walk.pass(5)
        // The first own recipe is greeted by an animation, which the host's renderer doesn't play to its end: closed with back.
        Walk.fragments(recipe).filterIsInstance<CustomRecipeAnimationDialog>().single().requireDialog().onBackPressed()
        Walk.pass(3)
        val saved = JSONObject(Walk.get(recipe, "v2.0/custom-recipe/list")).getJSONArray("items").getJSONObject(0)
            .getJSONArray("recipes").getJSONObject(0).getString("id")
        return JSONObject(Walk.get(recipe, "v2.0/custom-recipe/$saved")).getJSONArray("essentialIngredients")
    }

    /** Scrolls the list, as a finger does, until a view with [text] (or of that id name) shows, and returns it. */
    fun scrollTo(list: RecyclerView, text: String): View {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            Walk.pass(1)
            Walk.find(list, text)?.let { return it }
        }
        error("no '$text' in the list: ${Walk.texts(list)}")
    }

    /** The stand-in's recipe catalogue (stubs/backend/data/catalogue/dishes.json). */
    val dishes: List<JSONObject> by lazy {
        val file = File(System.getProperty("backend.data", "stubs/backend/data"), "catalogue/dishes.json")
        JSONObject(file.readText()).getJSONArray("dishes").let { list -> (0 until list.length()).map(list::getJSONObject) }
    }

    /** The stand-in's ingredient names (stubs/backend/data/catalogue/ingredients.json). */
    val ingredients: Set<String> by lazy {
        val list = JSONArray(File(System.getProperty("backend.data", "stubs/backend/data"), "catalogue/ingredients.json").readText())
        (0 until list.length()).map { list.getJSONObject(it).getString("name") }.toSet()
    }

    /** The shown text views under [view]. */
    fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [view] as a finger on it does: the nearest view up the tree that takes clicks. */
    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Walk.pass(2)
    }
}
