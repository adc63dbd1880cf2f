/*
 * Holds the animation child of an already inflated view; the private constructor leaves bind as
 * the only way to create one.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R

/** View binding of f_challenge_congratulation: the full-screen congratulation animation. */
class FChallengeCongratulationBinding private constructor(
    private val rootView: View,
    val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Java callers reach bind as a static method, and a missing animation_view id throws here
         * instead of yielding null.
         */
        @JvmStatic
        fun bind(view: View): FChallengeCongratulationBinding = FChallengeCongratulationBinding(
            view,
            view.requireViewById(R.id.animation_view),
        )
    }
}
