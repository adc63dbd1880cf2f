/*
 * Holds the dish rating sheet's title and five star images found under a given root. Unlike
 * DMapScoreBinding, it binds no first or last star labels and no confirm button.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of bsdf_rate_dishes: the dish rating sheet with its title and five stars.
 */
class DRateDishesBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val starImageView1: ImageView,
    val starImageView2: ImageView,
    val starImageView3: ImageView,
    val starImageView4: ImageView,
    val starImageView5: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Stars are looked up from 1 to 5, so if several are absent the error names the
         * lowest-numbered one.
         */
        @JvmStatic
        fun bind(view: View): DRateDishesBinding = DRateDishesBinding(
            view,
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.star_image_view_1),
            view.requireViewById(R.id.star_image_view_2),
            view.requireViewById(R.id.star_image_view_3),
            view.requireViewById(R.id.star_image_view_4),
            view.requireViewById(R.id.star_image_view_5),
        )
    }
}
