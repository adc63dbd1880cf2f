/*
 * Wraps a given root and finds the single Lottie view used for the full-screen track animation.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R

/**
 * View binding of dialog_animation: the full-screen track animation.
 */
class DTrackAnimationBinding private constructor(
    private val rootView: View,
    val lottieView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Only lottie_view is required; any other views under the root stay unbound.
         */
        @JvmStatic
        fun bind(view: View): DTrackAnimationBinding = DTrackAnimationBinding(
            view,
            view.requireViewById(R.id.lottie_view),
        )
    }
}
