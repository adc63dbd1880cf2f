/*
 * Forwards each emitted recycler position, with the fragment's recycler view, to the fragment's
 * applyBottomPadding extension.
 */
package app.home.learn

import app.ui.extensions.applyBottomPadding
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

internal class LearnRecyclerPositionSync(
    private val fragment: LearnFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(recyclerPosition: Int) {
        fragment.applyBottomPadding(recyclerPosition, fragment.binding.recyclerView)
    }
}
