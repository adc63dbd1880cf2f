/*
 * Collects the recipe app bar's offset changes into an AppBarOffsetCollector. run stays suspended
 * while it collects, and InitToolbarCoroutine cancels it when the view leaves RESUMED.
 */
package app.recipe.ui

import drawable.ProgressDrawable
import drawable.ProgressDrawable.ProgressState
import reactivecircus.flowbinding.material.offsetChanges
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class ToolbarOffsetCoroutine(
    private val fragment: RecipeFragment,
    private val progressState: ProgressState?,
    private val drawable: ProgressDrawable?
) { suspend fun run() {
    fragment.binding.appBar.offsetChanges().apply { collect(AppBarOffsetCollector(
        fragment, progressState, drawable)) }
}}
