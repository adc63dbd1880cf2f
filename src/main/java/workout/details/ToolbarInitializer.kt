/*
 * While the fragment is at least resumed, turns app bar scroll offsets into a progress value in
 * the shared state and redraws the drawable. Collection restarts on each resume and is cancelled
 * when the fragment drops below resumed. Invoke suspends until the lifecycle is destroyed.
 */
package workout.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import drawable.ProgressDrawable
import drawable.ProgressDrawable.ProgressState
import reactivecircus.flowbinding.material.offsetChanges
import app.ui2.statusBarHeight
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import kotlin.math.abs

class ToolbarInitializer(
    private val fragment: WorkoutDetailsFragment,
    private val scrollState: ProgressState?,
    private val drawable: ProgressDrawable?
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.binding.appBarLayout.offsetChanges()
                .collect { offset ->
                    // Share of the header height (below toolbar and status bar) scrolled away
                    val alpha = abs(offset).toFloat() /
                        (fragment.binding.imageView.height -
                            fragment.binding.toolbar.height -
                            fragment.requireContext().statusBarHeight())
                    scrollState?.progress = 1 - alpha
                    drawable?.invalidateSelf()
                }
        }
    }
}
