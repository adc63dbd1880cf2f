/*
 * Wraps an already inflated lesson screen rooted in a ConstraintLayout and exposes its slide list,
 * overlay, progress, tooltip and button views. bind resolves every id in argument order and throws
 * at the first absent one, so no field is left unset. Two fields share the LessonProgressView type
 * but come from different ids.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer
import com.veltelio.uniwell.presentation.course.lesson.view.GestureView
import com.veltelio.uniwell.presentation.course.lesson.view.LessonProgressView

/**
 * View binding of f_lesson: the slide list over its background, the tap zones, progress, tooltip
 * and the bottom buttons.
 */
class FLessonBinding private constructor(
    private val rootView: ConstraintLayout,
    val backgroundImageView: ImageView,
    val recyclerView: EpoxyRecyclerView,
    val gestureView: GestureView,
    val lessonProgressView: LessonProgressView,
    val slidesIndicator: LessonProgressView,
    val closeIcon: ImageView,
    val headerImage: ImageView,
    val listenButton: ImageView,
    val footnotesView: TextView,
    val tooltipText: TextView,
    val tooltipTapIcon: ImageView,
    val tapTooltipGroup: Group,
    val bottomButtonContainer: FrameLayout,
    val bottomButtons: BottomButtonContainer,
) : ViewBinding {
    /**
     * Declared with the ConstraintLayout return type, which works because bind casts the root
     * before construction.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException if the root is another layout type. tap_tooltip_group
         * resolves to a ConstraintLayout Group helper. It is found by id like any view but only
         * controls the visibility of the views it references.
         */
        @JvmStatic
        fun bind(view: View): FLessonBinding = FLessonBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.background_image_view),
            view.requireViewById(R.id.recycler_view),
            view.requireViewById(R.id.gesture_view),
            view.requireViewById(R.id.lesson_progress_view),
            view.requireViewById(R.id.slides_indicator),
            view.requireViewById(R.id.close_icon),
            view.requireViewById(R.id.header_image),
            view.requireViewById(R.id.listen_button),
            view.requireViewById(R.id.footnotes_view),
            view.requireViewById(R.id.tooltip_text),
            view.requireViewById(R.id.tooltip_tap_icon),
            view.requireViewById(R.id.tap_tooltip_group),
            view.requireViewById(R.id.bottom_button_container),
            view.requireViewById(R.id.bottom_buttons),
        )
    }
}
