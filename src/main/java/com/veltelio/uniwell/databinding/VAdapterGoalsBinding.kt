/*
 * Binds a goal row from an inflated root: the title and label texts, the circular progress with
 * its badge image, the smooth progress bar, and the subtitle and value texts.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CircleProgressView
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar

/**
 * View binding of v_adapter_goals: goal title and badge with its ring, the total bar and two links.
 */
class VAdapterGoalsBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val labelView: TextView,
    val circleProgress: CircleProgressView,
    val badgeImageView: ImageView,
    val subtitleView: TextView,
    val progressBar: SmoothProgressBar,
    val valueView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Seven lookups run in constructor order, and any missing id throws before the binding is
         * built. Because the types come from the constructor, a view under progress_bar that is
         * not a SmoothProgressBar fails the cast.
         */
        @JvmStatic
        fun bind(view: View): VAdapterGoalsBinding = VAdapterGoalsBinding(
            view,
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.label_view),
            view.requireViewById(R.id.circle_progress),
            view.requireViewById(R.id.badge_image_view),
            view.requireViewById(R.id.subtitle_view),
            view.requireViewById(R.id.progress_bar),
            view.requireViewById(R.id.value_view),
        )
    }
}
