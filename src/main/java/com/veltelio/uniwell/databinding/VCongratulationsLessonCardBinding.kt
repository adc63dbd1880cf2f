/*
 * Wraps an inflated lesson card view, keeping its root as a plain View and the container, image
 * and title found under it by id.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/** View binding of v_congratulations_lesson_card: the next lesson's image and title. */
class VCongratulationsLessonCardBinding private constructor(
    private val rootView: View,
    val container: LinearLayout,
    val imageView: ImageView,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is kept uncast, so any View type works; only the three children must exist,
         * else requireViewById throws.
         */
        @JvmStatic
        fun bind(view: View): VCongratulationsLessonCardBinding = VCongratulationsLessonCardBinding(
            view,
            view.requireViewById(R.id.container),
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.title_view),
        )
    }
}
