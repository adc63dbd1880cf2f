/*
 * Passes each emitted integer, together with the profile recycler view, to applyBottomPadding.
 */
package app.profile.nav

import app.ui.extensions.applyBottomPadding
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment

class ProfileRecyclerPositionCollector(
    private val fragment: ProfileFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        with(fragment) {
            applyBottomPadding(value, binding.recyclerView)
        }
    }

}
