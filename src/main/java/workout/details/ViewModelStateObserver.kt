/*
 * Renders each workout details state on the fragment. A loaded state sets the toolbar title and
 * crossfades in the image, and loading clears both. Every state is then passed to the fragment's
 * controller.
 */
package workout.details

import app.ui2.clearImage
import app.ui2.loadImage
import app.workout.state2.WorkoutDetailsState
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment

class ViewModelStateObserver(private val fragment: WorkoutDetailsFragment) {
    suspend operator fun invoke(state: WorkoutDetailsState) = with(fragment) {
        when (state) {
            is WorkoutDetailsState.Loaded -> {
                binding.toolbar.title = state.workoutDetails.title
                // A missing image URL becomes an empty string and is still passed to loadImage.
                binding.imageView.loadImage(state.workoutDetails.imageUrl.orEmpty(), crossfade = true)
            }
            WorkoutDetailsState.Loading -> {
                binding.toolbar.title = ""
                binding.imageView.clearImage()
            }
        }
        controller.setData(state)
    }
}
