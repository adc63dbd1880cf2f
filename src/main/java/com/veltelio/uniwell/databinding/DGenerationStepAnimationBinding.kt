/*
 * Holds the four views of the generation step screen under a given root: the CircleProgressView,
 * the image and title shown with it, and the Lottie loader. The caller inflates the layout and
 * passes in its root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CircleProgressView

/**
 * View binding of d_generation_step_animation: the step progress circle with its cycling image and
 * title, and the closing loader animation.
 */
class DGenerationStepAnimationBinding private constructor(
    private val rootView: View,
    val circleProgressView: CircleProgressView,
    val ingredientImageView: ImageView,
    val progressTitleView: TextView,
    val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The constructor's parameter types set each lookup's type, so an id placed on a different
         * widget class fails with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): DGenerationStepAnimationBinding = DGenerationStepAnimationBinding(
            view,
            view.requireViewById(R.id.circle_progress_view),
            view.requireViewById(R.id.ingredient_image_view),
            view.requireViewById(R.id.progress_title_view),
            view.requireViewById(R.id.animation_view),
        )
    }
}
