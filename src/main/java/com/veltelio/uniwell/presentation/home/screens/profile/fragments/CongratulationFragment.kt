/*
 * Full-screen dialog that plays the congratulation animation once and then closes itself. The
 * animation view is shown and a one-time end listener is attached before play starts. When the
 * animation ends, the listener cleans up the view and only then pops the back stack.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import animations.setMinAndMaxFrame
import com.veltelio.uniwell.databinding.FChallengeCongratulationBinding
import app.dialog.BaseDialogFragment
import com.unimeal.android.R
import androidx.navigation.fragment.findNavController
import app.dialog.viewBinding

class CongratulationFragment: BaseDialogFragment(R.layout.f_challenge_congratulation) {

    private val binding by viewBinding(FChallengeCongratulationBinding::bind)

    /**
     * The fade style controls how the dialog enters and leaves.
     */
    override fun getTheme(): Int = R.style.FullscreenDialog_Fade

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is shown only while playing and is hidden again in the end handler.
        binding.animationView.isVisible = true
        with(binding.animationView) {
            setAnimation(R.raw.congratulation)
            setMinAndMaxFrame(0.135f, this)
            setMinAndMaxFrame(0.28f, this)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.animationView.removeAnimatorListener(this)
                    binding.animationView.isVisible = false
                    // Listeners are cleared, the animation is stopped and progress is reset to 0,
                    // so no callbacks remain when the dialog leaves.
                    with(binding.animationView) {
                        removeAllUpdateListeners()
                        removeAllAnimatorListeners()
                        cancelAnimation()
                        progress = 0f
                    }
                    findNavController().popBackStack()
                }
            })
            playAnimation()
        }
    }
}
