/*
 * Turns each app bar offset from a flow into a progress fraction for the toolbar drawable and
 * redraws it, so the drawable follows how far the header has collapsed.
 */
package app.recipe.ui

import drawable.ProgressDrawable
import drawable.ProgressDrawable.ProgressState
import app.util.statusBarHeight
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class AppBarOffsetCollector(
    private val fragment: RecipeFragment,
    private val progressState: ProgressState?,
    private val drawable: ProgressDrawable?
) : FlowCollector<Int> { override suspend fun emit(value: Int) {
    val maxOffset = fragment.binding.iconView.height - fragment.binding.toolbar.height -
            fragment.requireContext().statusBarHeight
    // abs makes the sign irrelevant: with maxOffset 300, a value of -150 gives t 0.5 and progress
    // 0.5.
    val t = abs(value) / maxOffset.toFloat()
    progressState?.progress = 1 - t
    drawable?.invalidateSelf()
}}
