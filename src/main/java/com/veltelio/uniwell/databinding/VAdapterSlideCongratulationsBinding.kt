/*
 * Binds an inflated congratulations slide whose root is a ConstraintLayout. It resolves the
 * animation, the five star images and a label into typed properties, and wraps the card view in
 * its own nested binding. bind is the only entry, and the private constructor takes every view
 * already resolved.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_slide_congratulations: the animation, the five rating stars, the
 * "up next" label and the next-lesson card.
 */
class VAdapterSlideCongratulationsBinding private constructor(
    private val rootView: ConstraintLayout,
    val animation: LottieAnimationView,
    val starOne: ImageView,
    val starTwo: ImageView,
    val starThree: ImageView,
    val starFour: ImageView,
    val starFive: ImageView,
    val upNext: TextView,
    val card: VCongratulationsLessonCardBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root cast runs first, so a wrong root type fails before any lookup. The card is
         * found here and handed to VCongratulationsLessonCardBinding.bind rather than stored as a
         * bare view.
         */
        @JvmStatic
        fun bind(view: View): VAdapterSlideCongratulationsBinding = VAdapterSlideCongratulationsBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.animation),
            view.requireViewById(R.id.star_one),
            view.requireViewById(R.id.star_two),
            view.requireViewById(R.id.star_three),
            view.requireViewById(R.id.star_four),
            view.requireViewById(R.id.star_five),
            view.requireViewById(R.id.up_next),
            VCongratulationsLessonCardBinding.bind(view.requireViewById(R.id.card)),
        )
    }
}
