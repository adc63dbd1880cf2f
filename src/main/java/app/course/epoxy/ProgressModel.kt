/*
 * Epoxy row that shows one integer progress value twice. In a single bind, the value is formatted
 * into the title through a string resource and also set on the progress bar.
 */
package app.course.epoxy

import app.epoxy.ViewBindingHolder
import app.ui.binding.ProgressTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class ProgressModel : EpoxyModelWithHolder<ProgressModel.ProgressHolder>() {

    @EpoxyAttribute
    @JvmField
    var progress: Int = 0

    override fun bind(holder: ProgressHolder) {
        holder.binding.let {
            // The value is the only format argument of R.string.user_progress_format; for example,
            // a progress of 40 fills that resource's placeholder with 40.
            val string = it.root.context.getString(R.string.user_progress_format, progress)
            it.titleText.text = string
            // The bar gets the same number, unscaled.
            it.progressBar.setProgress(progress)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_progress

    class ProgressHolder : ViewBindingHolder<ProgressTitleBinding>(ProgressTitleBinding::bind)
}
