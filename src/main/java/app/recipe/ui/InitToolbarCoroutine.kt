/*
 * Runs the toolbar offset collection only while the recipe fragment's view is resumed.
 * repeatOnLifecycle starts a fresh ToolbarOffsetCoroutine on each resume and cancels it when the
 * view drops below RESUMED.
 */
package app.recipe.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import drawable.ProgressDrawable
import drawable.ProgressDrawable.ProgressState
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class InitToolbarCoroutine(
    private val fragment: RecipeFragment,
    private val progressState: ProgressState?,
    private val drawable: ProgressDrawable?
) { suspend fun run() {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        ToolbarOffsetCoroutine(fragment, progressState, drawable).run() }
}}
