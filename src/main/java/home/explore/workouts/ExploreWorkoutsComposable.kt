/*
 * Compose restart callback that re-runs a fragment's content with the change flags captured when
 * it was created.
 */
package home.explore.workouts

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import com.veltelio.uniwell.presentation.home.screens.workout.fragments.NorreLorFragment

class ExploreWorkoutsComposable(
    val fragment: NorreLorFragment,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Restarts the fragment's content with the captured change flags
        fragment.renderContent(composer, updateChangedFlags(changed or 1))
    }
}
