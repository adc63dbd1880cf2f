/*
 * Abstract Epoxy model for a trending course card that binds the cover, the title, an optional
 * audio label and a progress block. bind attaches a TrendingCourseClickListener, gives the cover a
 * course-specific transition name, and shows the progress block only for
 * CompletionState.InProgress. The caption and bar are still filled on every bind.
 */
package app.ui.models

import androidx.core.view.isVisible
import app.callbacks7.CourseClickAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLearnTrendingCourseItemBinding
import androidx.core.content.ContextCompat
import app.epoxy.ViewBindingHolder
import app.learn2.CompletionState
import app.ui2.ResourceUtils.dpToPx
import app.ui2.loadImage

@EpoxyModelClass
abstract class TrendingCourseModelBase : EpoxyModelWithHolder<TrendingCourseModelBase.TrendingCourseHolder>() {
    @EpoxyAttribute
    lateinit var courseId: String

    @EpoxyAttribute
    @JvmField
    var coverUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var hasAudio: Boolean = false

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var status: CompletionState

    /**
     * Passed unchanged both to the progress bar and as the argument of
     * course_program_percent_format.
     */
    @EpoxyAttribute
    @JvmField
    var progressPercent: Int = 0

    @EpoxyAttribute
    @JvmField
    var onClick: CourseClickAction? = null

    override fun bind(holder: TrendingCourseModelBase.TrendingCourseHolder) {
        val binding = holder.binding

        binding.root.setOnClickListener(TrendingCourseClickListener(this, binding))
        binding.cover.transitionName = "course_${courseId}"
        coverUrl?.let {
            binding.cover.loadImage(it)
        }

        binding.title.text = title
        binding.progressGroup.isVisible = status == CompletionState.InProgress
        // The caption and bar are set even while progressGroup is hidden, so a later bind in the
        // InProgress state shows current values.
        val captionText = binding.root.context.getString(R.string.course_program_percent_format, progressPercent)
        binding.progressText.text = captionText
        binding.progressBar.progress = progressPercent
        binding.audioLabel.isVisible = hasAudio

        val context = binding.root.context
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_volume_sm)
        // Explicit bounds of 13 by 12 dp, converted to pixels by dpToPx, are needed because
        // setCompoundDrawables draws using the drawable's own bounds rather than its intrinsic
        // size.
        icon?.setBounds(0, 0, dpToPx(context, 13f), dpToPx(context, 12f))
        icon?.let {
            binding.audioLabel.setCompoundDrawables(
                it,
                null,
                null,
                null
            )
        }

    }

    override fun getDefaultLayout(): Int {
        return R.layout.subscription_item
    }

    class TrendingCourseHolder :
        ViewBindingHolder<VAdapterLearnTrendingCourseItemBinding>(VAdapterLearnTrendingCourseItemBinding::bind)
}
