/*
 * Takes an inflated course item view and keeps nine typed child references: text labels, images, a
 * progress bar and one untyped View. bind resolves them in constructor order. requireViewById
 * throws IllegalArgumentException at the first absent id, so the later ids are never searched and
 * no partial binding exists.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_learn_course_item: a course card with its image, title, progress and
 * continue action.
 */
class VAdapterLearnCourseItemBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val audioLabel: TextView,
    val isComplete: ImageView,
    val secondLabel: TextView,
    val valueText: TextView,
    val continueGroup: View,
    val firstLabel: TextView,
    val progressBar: ProgressBar,
    val subtitleText: TextView,
) : ViewBinding {
    /**
     * The root keeps its declared View type, so bind never casts it and any view class can serve
     * as root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterLearnCourseItemBinding = VAdapterLearnCourseItemBinding(
            view,
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.audio_label),
            view.requireViewById(R.id.is_complete),
            view.requireViewById(R.id.second_label),
            view.requireViewById(R.id.value_text),
            view.requireViewById(R.id.continue_group),
            view.requireViewById(R.id.first_label),
            view.requireViewById(R.id.progress_bar),
            view.requireViewById(R.id.subtitle_text),
        )
    }
}
