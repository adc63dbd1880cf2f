/*
 * Binds one current-challenge row: it writes the name, progress bar, optional image and a
 * completed-count string from the model's fields, and wires three kinds of click to the model's
 * callbacks.
 */
package epoxy.models

import androidx.annotation.LayoutRes
import app.callbacks7.CourseClickCallback
import app.callbacks7.LearnOrProfileHeaderCallback
import app.database2.ViewSupplier
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterCurrentChallengeBinding

abstract class CurrentChallengeModel : EpoxyModelWithHolder<CurrentChallengeModel.CurrentChallengeHolder>() {

    lateinit var challengeName: String

    var imageUrl: String? = null

    var progress = 0

    lateinit var courseId: String

    var lessonInfo: ViewSupplier? = null

    lateinit var nextLessonId: String

    var onImageClick: CourseClickCallback? = null

    var onCardClick: LearnOrProfileHeaderCallback? = null

    /**
     * Every listener reads its callback when clicked, so an unset callback makes that click do
     * nothing; bind is final so subclasses cannot alter this wiring.
     */
    final override fun bind(holder: CurrentChallengeHolder) {
        with(holder.binding) {
            labelText.text = challengeName
            progressBar.progress = this@CurrentChallengeModel.progress
            imageUrl?.let { imageView.loadImage(it) }
            val context = root.context
            // The completed-count string takes the same progress value shown in the bar as its
            // format argument.
            val duration = context.getString(R.string.course_completed_count, this@CurrentChallengeModel.progress)
            valueText.text = duration
            // The lesson count opens all challenges (the controller's lessonInfo).
            valueText.setOnClickListener { lessonInfo?.invoke() }
            // Gives each row's image a name built from its course id, so courseId c42 yields
            // course_image_me_c42; this is the view that CourseImageClickListener passes on.
            imageView.transitionName = "course_image_me_$courseId"
            root.setOnClickListener(CourseImageClickListener(this@CurrentChallengeModel, this))
            titleText.setOnClickListener { onCardClick?.invoke(courseId, nextLessonId) }
            subtitleText.setOnClickListener { onCardClick?.invoke(courseId, nextLessonId) }
        }
    }

    class CurrentChallengeHolder :
        ViewBindingHolder<VAdapterCurrentChallengeBinding>(VAdapterCurrentChallengeBinding::bind)

    @LayoutRes
    final override fun getDefaultLayout() = R.layout.v_adapter_current_challenge
}
