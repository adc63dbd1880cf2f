/*
 * Shows a download error row whose retry action forwards a click to a callback supplied by the
 * model's builder.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.WrapperBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ExerciseDownloadErrorModel :
    EpoxyModelWithHolder<ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder>() {
    override fun getDefaultLayout(): Int = R.layout.exercise_download_error

    @EpoxyAttribute var onRetryClick: (() -> Unit)? = null

    class ExerciseDownloadErrorHolder : ViewBindingHolder<WrapperBinding>(WrapperBinding::bind)

    override fun bind(holder: ExerciseDownloadErrorHolder) {
        with(holder) {
            // The listener is reset on every bind, so a recycled view calls the current model's
            // callback; a null callback makes the click do nothing.
            binding.headerView.thirdText.setOnClickListener { onRetryClick?.invoke() }
        }
    }
}
