/*
 * Finds the rating sheet's title and close texts, five rating images and the submit button under a
 * given root view. The images are separate fields numbered 1 to 5, in the same order as their ids.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_rate: the feature satisfaction sheet with its five rating images.
 */
class DRateBinding private constructor(
    private val rootView: View,
    val titleTextView: TextView,
    val closeTextView: TextView,
    val rateImageView1: ImageView,
    val rateImageView2: ImageView,
    val rateImageView3: ImageView,
    val rateImageView4: ImageView,
    val rateImageView5: ImageView,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Any of the eight ids missing makes requireViewById throw, so the layout must keep all of
         * them, even ones that are hidden.
         */
        @JvmStatic
        fun bind(view: View): DRateBinding = DRateBinding(
            view,
            view.requireViewById(R.id.title_text_view),
            view.requireViewById(R.id.close_text_view),
            view.requireViewById(R.id.rate_image_view_1),
            view.requireViewById(R.id.rate_image_view_2),
            view.requireViewById(R.id.rate_image_view_3),
            view.requireViewById(R.id.rate_image_view_4),
            view.requireViewById(R.id.rate_image_view_5),
            view.requireViewById(R.id.submit_button),
        )
    }
}
