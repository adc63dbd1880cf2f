/*
 * Wraps an inflated feedback bubble view, keeping its root uncast and its image and two texts
 * found by id.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_feedback_bubble: the feedback bubble row with its icon, title and subtitle.
 */
class VFeedbackBubbleBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each requireViewById throws when its id is absent, so bind either returns all three
         * views or fails.
         */
        @JvmStatic
        fun bind(view: View): VFeedbackBubbleBinding = VFeedbackBubbleBinding(
            view,
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.subtitle_text),
        )
    }
}
