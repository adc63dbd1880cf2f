/*
 * Shows exercise download progress by turning a fractional progress value into the integer
 * progress of a progress bar.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.DividedContentBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ExerciseDownloadProgressModel :
    EpoxyModelWithHolder<ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder>() {
    override fun getDefaultLayout(): Int = R.layout.exercise_download_progress

    /**
     * Expected as a fraction: 0.5f is shown as 50.
     */
    @EpoxyAttribute var progress: Float = 0f

    class ExerciseDownloadProgressHolder : ViewBindingHolder<DividedContentBinding>(DividedContentBinding::bind)

    override fun bind(holder: ExerciseDownloadProgressHolder) {
        with(holder) {
            // toInt truncates toward zero, so 0.999f becomes 99 rather than 100.
            binding.content.progressBar.progress = (progress * 100).toInt()
        }
    }
}
