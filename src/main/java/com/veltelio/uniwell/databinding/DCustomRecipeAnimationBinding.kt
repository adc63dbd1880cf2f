package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R

/**
 * View binding of d_custom_recipe_animation: the animation after the first own recipe is saved.
 */
class DCustomRecipeAnimationBinding private constructor(
    private val rootView: View,
    val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DCustomRecipeAnimationBinding = DCustomRecipeAnimationBinding(
            view,
            view.requireViewById(R.id.animationView),
        )
    }
}
