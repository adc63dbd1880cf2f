/*
 * Adapts a two-argument callback to one of two targets, chosen by kind. Kind 0 passes a string and
 * an ImageView to the learn controller's article-click listener. Any other kind reads the string
 * as a key and the second argument as a Bundle for the recipe edit fragment, and starts a recipe
 * save only when the key matches. Receiver and argument casts are unchecked, so a kind paired with
 * the wrong types throws ClassCastException when invoked.
 */
package app.callbacks7

import android.os.Bundle
import android.widget.ImageView
import app.analytics.events2.RecipeUpdateScreenUpdated
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.LearnController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment

class LearnImageOrRecipeEditCallback(
    private val receiver: Any,
    private val kind: Int
) : (String, Any?) -> Any {
    override fun invoke(p1: String, p2: Any?): Any {
        return when (kind) {
            // The safe call skips a null listener, and let discards the listener's result, so this
            // branch always yields Unit.
            0 -> (receiver as LearnController).onArticleClickListener?.invoke(
                p1,
                p2 as ImageView
            ).let { Unit }
            else -> {
                val bundle = p2 as Bundle
                val fragment = receiver as RecipeEditFragment
                if (p1 == "com.veltelio.uniwell.recipe.update.next.time.closed") {
                    // A bundle without the flag reads as false, so the save still starts, just
                    // without the analytics event.
                    val closeAndUpdate = bundle.getBoolean("com.veltelio.uniwell.recipe.update.next.time.result", false)
                    if (closeAndUpdate) {
                        fragment.analytics.log(RecipeUpdateScreenUpdated.instance)
                    }
                    fragment.viewModel.startSaveRecipe(
                        closeAndUpdate,
                        fragment.navArgs.courseCalculationId,
                        fragment.navArgs.alteTor,
                        fragment.navArgs.date
                    )
                }
                // Keys other than the matching one do nothing and return Unit.
                Unit
            }
        }
    }
}
