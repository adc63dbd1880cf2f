/*
 * Shows a full-screen dialog that plays one of two raw animations, picked by a flag from the
 * navigation arguments, and dismisses itself once playback ends. Playback is started from a
 * coroutine tied to the view lifecycle. When the view is destroyed for any reason other than a
 * configuration change, the dialog posts a fragment result carrying the course id, so the opener
 * can react to the close.
 */
package com.veltelio.uniwell.presentation.common.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.presentation.dialogs.TrackAnimationDialogArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DTrackAnimationBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import app.ui.extensions.applyDarkEdgeToEdge
import kotlinx.coroutines.launch
import lifecycle.viewLifecycleScope

class TrackAnimationDialog : BaseDialogFragment(
    R.layout.dialog_animation
) {

    private val navArgs by navArgs<TrackAnimationDialogArgs>()

    private val binding by viewBinding(DTrackAnimationBinding::bind)
    private val courseId by lazy { navArgs.courseId }
    private val isCompleted by lazy { navArgs.isFirstTrack }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onDestroyView() {
        // This is skipped while the activity is changing configurations, so a rotation that
        // recreates the view does not report a close. A null activity still posts the result.
        if (activity?.isChangingConfigurations != true) setFragmentResult(
            requestKey = "com.veltelio.uniwell.event.grate.job.animation.fragment.closed",
            result = bundleOf(
                "com.veltelio.uniwell.event.grate.job.animation.fragment.course.id" to courseId
            )
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDarkEdgeToEdge()

        val animationView = binding.lottieView

        // A true flag selects the applied animation and false selects the selected one.
        animationView.setAnimation(
            if (isCompleted) {
                R.raw.track_applied_animation
            } else {
                R.raw.track_selected_animation
            }
        )

        // The end of playback is the only place in this class that dismisses the dialog.
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
        })

        viewLifecycleScope.launch {
            // The block reruns each time the view lifecycle reaches RESUMED. The isAnimating check
            // keeps a return to that state from starting playback again while the animation is
            // still running.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (!animationView.isAnimating) {
                    animationView.playAnimation()
                }
            }
        }
    }
}
