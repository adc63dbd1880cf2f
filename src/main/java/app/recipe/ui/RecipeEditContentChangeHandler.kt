/*
 * Handles leaving the edit screen. A selected recipe tab is delivered as a fragment result to the
 * recipe screen before popping back to it, while a null tab just pops one entry. The Continuation
 * is unused and Unit is returned at once, so the call never suspends.
 */
package app.recipe.ui

import androidx.navigation.fragment.findNavController
import app.ui2.setFragmentResult
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlin.coroutines.Continuation

class RecipeEditContentChangeHandler(
    private val receiver: RecipeEditFragment
) : Function2<RecipeContentType.RecipeTab?, Continuation<*>?, Any?> {

    override fun invoke(p1: RecipeContentType.RecipeTab?, p2: Continuation<*>?): Any? {
        // popBackStack(Int, Boolean) returns a non-null Boolean, so the elvis branch runs only
        // when p1 is null.
        p1?.let {
            receiver.setFragmentResult(
                R.id.recipe_fragment,
                "com.veltelio.uniwell.recipe.edit.screen.data",
                it
            )
            // false keeps the recipe screen on the stack so it can receive the result just set.
            receiver.findNavController().popBackStack(
                R.id.recipe_fragment, false
            )
        } ?: receiver.findNavController().popBackStack()
        return Unit
    }
}
