/*
 * Abstract Epoxy model that binds one course card. It sets the image and its transition name, the
 * title, and a days or modules unit label chosen by whether the course is a challenge. It also
 * sets a progress label and bar, plus completion, in-progress and audio indicators. Tapping the
 * card calls onImageClick with the item id and image view. Tapping the subtitle goes through
 * ActionClickListener type 0 to onContinueClick with the item and next-lesson ids. Subclasses
 * overriding bind must call super because of @CallSuper.
 */
package app.ui.models

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import app.callbacks7.CourseClickCallback
import app.callbacks7.LearnOrProfileHeaderCallback
import app.epoxy.ViewBindingHolder
import app.learn2.CompletionState
import app.ui2.ResourceUtils
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLearnCourseItemBinding

abstract class BaseCourseEpoxyModel : EpoxyModelWithHolder<BaseCourseEpoxyModel.CourseHolder>() {

    @EpoxyAttribute
    var itemId: String = ""

    @EpoxyAttribute
    var nextLessonId: String = ""

    @EpoxyAttribute
    var image: String? = null

    @EpoxyAttribute
    var audioSupported: Boolean = false

    @EpoxyAttribute
    var titleText: String = ""

    @EpoxyAttribute
    var courseIsChallenge: Boolean = false

    @EpoxyAttribute
    var courseStatus: CompletionState = CompletionState.NotStarted

    @EpoxyAttribute
    var progress: Int = 0

    /**
     * Callbacks are left out of hashing and toString, so swapping only a lambda does not make
     * Epoxy see the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash, EpoxyAttribute.Option.DoNotUseInToString)
    open var onImageClick: CourseClickCallback? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash, EpoxyAttribute.Option.DoNotUseInToString)
    open var onContinueClick: LearnOrProfileHeaderCallback? = null

    @CallSuper
    override fun bind(holder: CourseHolder) {
        with(holder.binding) {
            imageView.transitionName = "course_$itemId"
            val onImageClickListener = View.OnClickListener { _ ->
                onImageClick?.invoke(itemId, imageView)
            }
            root.setOnClickListener(onImageClickListener)

            image?.apply {
                imageView.loadImage(this)
            }

            secondLabel.text = titleText
            valueText.text =
                if (courseIsChallenge) root.context.getString(R.string.common_days_abbriviated)
                else root.context.getString(R.string.common_modules_abbriviated)
            // The continue controls show only for InProgress; NotStarted and Completed hide them.
            continueGroup.visibility =
                if (courseStatus == CompletionState.InProgress) View.VISIBLE else View.GONE

            // The same progress value fills the label's format argument and the bar, so 40 sets
            // both to 40; the bar's maximum comes from the layout.
            firstLabel.text = root.context.getString(R.string.course_progress_abbriviated, progress)
            progressBar.progress = progress
            subtitleText.setOnClickListener(ActionClickListener(this@BaseCourseEpoxyModel, 0))

            // The completed marker and the continue group depend on distinct states, so at most
            // one of them is visible.
            isComplete.visibility =
                if (courseStatus == CompletionState.Completed) View.VISIBLE else View.GONE
            audioLabel.visibility = if (audioSupported) View.VISIBLE else View.GONE
            val context: Context = root.context
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_headphones)
            // The icon is sized to 13 by 12 dp in pixels, because setCompoundDrawables uses the
            // drawable's set bounds rather than its intrinsic size. It is attached even when the
            // label is hidden.
            val iconWidth = ResourceUtils.dpToPx(context, 13f)
            val iconHeight = ResourceUtils.dpToPx(context, 12f)
            drawable?.setBounds(0, 0, iconWidth, iconHeight);
            drawable?.let {
                audioLabel.setCompoundDrawables(it, null, null, null);
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_learn_course_item
    }

    class CourseHolder : ViewBindingHolder<VAdapterLearnCourseItemBinding>(VAdapterLearnCourseItemBinding::bind)
}
