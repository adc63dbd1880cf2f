package com.veltelio.uniwell.meals

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The recipe screen's edit button opens the recipe editor on the dish's ingredients; an
 * ingredient's delete button takes it out, another's edit button opens the portion sheet where a new amount is saved into
 * the edit, and saving (for this time only) keeps the edited recipe on the server as
 * the person's own in the plan's slot: the editor closes and the recipe screen shows the saved recipe without it.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeEditTest {

    @Test
    fun removingAnIngredientAndSavingKeepsTheEditedRecipe() {
        val (recipe, editor) = MealsWalk.editor()
        val list = Walk.find(editor.requireView(), "listView") as RecyclerView
        val before = ingredientsIn(list)
        val delete = MealsWalk.scrollTo(list, "deleteImage")
        val row = generateSequence(delete) { it.parent as? View }.firstOrNull { it.parent === list }
            ?: error("no row of the list holds the delete button")
        val removed = Walk.texts(row).firstOrNull { it in MealsWalk.ingredients }
            ?: error("no ingredient name in the row: ${Walk.texts(row)}; the editor shows ${Walk.texts(editor.requireView())}")
        MealsWalk.tap(delete)
        assertEquals(before - removed, ingredientsIn(list))

        val edit = MealsWalk.scrollTo(list, "editImage")
        val edited = Walk.texts(generateSequence(edit) { it.parent as? View }.first { it.parent === list })
            .first { it in MealsWalk.ingredients }
        MealsWalk.tap(edit)
        val portion = Walk.fragments(recipe).filterIsInstance<RecipePortionBottomSheet>().single()
        portion.binding.amountEditText.setText("7")
        MealsWalk.tap(portion.binding.saveButton)
        assertTrue(Walk.fragments(recipe).none { it is RecipePortionBottomSheet })

        val keptList = MealsWalk.saveEdit(recipe)
        assertTrue(Walk.fragments(recipe).none { it is RecipeEditFragment })
        val kept = keptList.toString()
        assertFalse(kept, kept.contains("\"$removed\""))
        assertTrue(kept, (before - removed).any { kept.contains("\"$it\"") })
        val editedAmount = (0 until keptList.length()).map(keptList::getJSONObject).single { it.getString("name") == edited }
        assertEquals(kept, 7.0, editedAmount.getJSONObject("amount").getDouble("value"), 0.001)
        assertEquals(before - removed, ingredientsIn(MealsWalk.recipeList(recipe)))
    }

    /** The ingredient names that the list shows, scrolled through as a finger does. */
    private fun ingredientsIn(list: RecyclerView): Set<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Walk.texts(list).filter { it in MealsWalk.ingredients }
    }.toSet()
}
