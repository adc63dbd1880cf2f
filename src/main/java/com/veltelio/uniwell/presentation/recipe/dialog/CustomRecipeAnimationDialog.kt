/*
 * Shows a themed dialog that plays an animation at increased speed once the view is resumed, and
 * it dismisses itself when the animation ends. Each teardown of its view posts a fragment result
 * the host can listen for.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DCustomRecipeAnimationBinding
import app.ui.extensions.applyDarkEdgeToEdge
import kotlinx.coroutines.launch
import lifecycle.viewLifecycleScope

class CustomRecipeAnimationDialog : BaseDialogFragment(R.layout.d_custom_recipe_animation) {

    private val binding by viewBinding(DCustomRecipeAnimationBinding::bind)

    override fun getTheme(): Int {
        return R.style.Theme_Uniwell_CustomRecipeAnimationDialog
    }

    // region Lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set correct edge to edge shade
        applyDarkEdgeToEdge()

        with(binding.animationView) {
            addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Dismissing tears down the view, which is where the closed result is
                        // posted.
                        dismiss()
                        super.onAnimationEnd(animation)
                    }
                }
            )

            viewLifecycleScope.launch {
                // The block reruns each time the view returns to RESUMED; the isAnimating check
                // keeps a rerun from restarting an animation already in progress.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isAnimating) {
                        // At 1.8, a 1.8-second animation plays in about one second.
                        speed = 1.8f
                        playAnimation()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The result is sent on every view teardown except a configuration change, whether the
        // animation finished or the dialog was closed early, so listeners always hear about the close.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult("com.veltelio.uniwell.event.custom.recipe.animation.closed", bundleOf())
        }
        super.onDestroyView()
    }
    // endregion
}
