package com.veltelio.uniwell.meals

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the recipe editor, an ingredient's swap button opens the ingredient swap; its search box opens the
 * ingredient search, where a typed name finds an ingredient of the catalogue; picked, its portion sheet saves it in the
 * swapped one's place, back in the editor, and the recipe saved from there holds it on the server instead.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeSwapIngredientTest {

    @Test
    fun anIngredientIsSwappedForASearchedOne() {
        val (recipe, editor) = MealsWalk.editor()
        val list = Walk.find(editor.requireView(), "listView") as RecyclerView
        val swap = MealsWalk.scrollTo(list, "swapImage")
        val swapped = Walk.texts(generateSequence(swap) { it.parent as? View }.first { it.parent === list })
            .first { it in MealsWalk.ingredients }
        // An ingredient that the dish doesn't hold, looked for by its first letters.
        val inDish = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); Walk.pass(1); Walk.texts(list) }.toSet()
        val wanted = (MealsWalk.ingredients - inDish).first { it.length >= 5 }
        MealsWalk.tap(swap)
        val swapScreen = Walk.fragments(recipe).filterIsInstance<RecipeSwapIngredientFragment>().single().requireView()
        MealsWalk.tap(Walk.find(swapScreen, "search_button")!!)

        val search = Walk.fragments(recipe).filterIsInstance<RecipeSearchIngredientFragment>().single().requireView()
        val searchView = Walk.find(search, "searchView") as SearchView
        searchView.requestFocus()
        searchView.setQuery(wanted.take(5), false)
        Walk.pass(2)
        MealsWalk.tap(MealsWalk.scrollTo(Walk.find(search, "swapSearchRecyclerView") as RecyclerView, wanted))
        MealsWalk.tap(Walk.fragments(recipe).filterIsInstance<RecipePortionBottomSheet>().single().binding.saveButton)
        Walk.pass(2)

        assertTrue(Walk.fragments(recipe).none { it is RecipeSwapIngredientFragment || it is RecipeSearchIngredientFragment })
        MealsWalk.scrollTo(Walk.find(Walk.fragments(recipe).filterIsInstance<RecipeEditFragment>().single().requireView(), "listView") as RecyclerView, wanted)
        val kept = MealsWalk.saveEdit(recipe).toString()
        assertTrue(kept, kept.contains("\"$wanted\""))
        assertFalse(kept, kept.contains("\"$swapped\""))
        assertEquals(1, Regex("\"$wanted\"").findAll(kept).count())
    }
}
