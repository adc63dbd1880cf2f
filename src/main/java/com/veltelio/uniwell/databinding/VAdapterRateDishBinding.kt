/*
 * Binds an inflated rate-a-dish row by resolving nine child views into typed properties: the two
 * groups, the two texts and the five star images. bind is the only entry point, since the
 * constructor is private.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of rate_dish: the rate-a-dish row, five stars in one group and the feedback texts in the other.
 */
class VAdapterRateDishBinding private constructor(
    private val rootView: View,
    val starGroup: LinearLayout,
    val feedbackGroup: LinearLayout,
    val titleText: TextView,
    val subtitleText: TextView,
    val star1: ImageView,
    val star2: ImageView,
    val star3: ImageView,
    val star4: ImageView,
    val star5: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Arguments evaluate left to right, and each requireViewById fails with an exception
         * rather than returning null. The first absent ID therefore stops binding before the
         * constructor runs.
         */
        @JvmStatic
        fun bind(view: View): VAdapterRateDishBinding = VAdapterRateDishBinding(
            view,
            view.requireViewById(R.id.star_group),
            view.requireViewById(R.id.feedback_group),
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.subtitle_text),
            view.requireViewById(R.id.star_1),
            view.requireViewById(R.id.star_2),
            view.requireViewById(R.id.star_3),
            view.requireViewById(R.id.star_4),
            view.requireViewById(R.id.star_5),
        )
    }
}
