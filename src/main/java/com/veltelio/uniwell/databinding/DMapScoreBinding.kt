/*
 * Looks up, under a given root, the score sheet's title, the labels by the first and last star,
 * five star images and the confirm button. The stars are separate fields numbered 1 to 5 rather
 * than a list.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of bsdf_map_scores: the score sheet's title, the labels under the first and last
 * star, five stars and the confirm button.
 */
class DMapScoreBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val firstStarTitle: TextView,
    val lastStarTitle: TextView,
    val starImageView1: ImageView,
    val starImageView2: ImageView,
    val starImageView3: ImageView,
    val starImageView4: ImageView,
    val starImageView5: ImageView,
    val confirmButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Ids such as title_view and star_image_view_1 also appear in DRateDishesBinding. Each
         * lookup searches only under the view passed in, so the two layouts do not clash.
         */
        @JvmStatic
        fun bind(view: View): DMapScoreBinding = DMapScoreBinding(
            view,
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.first_star_title),
            view.requireViewById(R.id.last_star_title),
            view.requireViewById(R.id.star_image_view_1),
            view.requireViewById(R.id.star_image_view_2),
            view.requireViewById(R.id.star_image_view_3),
            view.requireViewById(R.id.star_image_view_4),
            view.requireViewById(R.id.star_image_view_5),
            view.requireViewById(R.id.confirm_button),
        )
    }
}
