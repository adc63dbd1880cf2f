/*
 * Plays a non-cancellable progress sequence: each captioned slide cycles its drawables while a
 * circular progress view springs toward that slide's cumulative share of the total time, and then
 * a raw loader animation runs until the dialog dismisses itself. A single coroutine collects the
 * slide flow twice, first to total the durations and then to drive the steps in order. After the
 * last step it launches navigateNext, pauses, hides the progress widgets and starts the loader.
 * Forecast and error events from the activity-scoped QuizViewModel are collected alongside for the
 * view lifecycle.
 */
package com.veltelio.uniwell.presentation.quiz.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.springAnimationOf
import androidx.dynamicanimation.animation.withSpringForceProperties
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.databinding.DGenerationStepAnimationBinding
import app.ui.extensions.addProgressListener
import app.ui.extensions.applyDarkEdgeToEdge
import app.ui2.loadImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.bodymetrics.ImageSlide
import fragment.lifecycle.viewLifecycle
import app.quizresults.QuizViewModel
import app.quiz.animation.navigateNext
import app.quiz.animation.observeViewModel

class CreateUserAnimationDialog : BaseDialogFragment(
    R.layout.d_generation_step_animation
) {

    internal val binding by viewBinding(DGenerationStepAnimationBinding::bind)
    private val viewModel by activityViewModels<QuizViewModel>()

    /**
     * Four slides totalling 1500 + 2500 + 3000 + 3000 = 10000 ms; flowOf is cold, so it can be
     * collected twice and emits the same slides each time.
     */
    private val animationSteps = flowOf(
        ImageSlide(
            R.string.achieving_your_goal,
            arrayOf(
                R.drawable.ic_goal_4,
                R.drawable.ic_goal_5,
                R.drawable.ic_goal_2,
                R.drawable.ic_goal_1,
                R.drawable.ic_goal_3
            ),
            1500L
        ),
        ImageSlide(
            R.string.assessing_your_nutritional_status,
            arrayOf(
                R.drawable.ic_status_1,
                R.drawable.ic_status_2,
                R.drawable.ic_status_3,
                R.drawable.ic_status_4
            ),
            2500L
        ),
        ImageSlide(
            R.string.analyzing_your_possibilities,
            arrayOf(
                R.drawable.ic_possibility_1,
                R.drawable.ic_possibility_2,
                R.drawable.ic_possibility_3,
                R.drawable.ic_possibility_4
            ),
            3000L
        ),
        ImageSlide(
            R.string.developing_your_plan,
            arrayOf(
                R.drawable.ic_program_4,
                R.drawable.ic_program_2,
                R.drawable.ic_program_1,
                R.drawable.ic_program_3,
                R.drawable.ic_program_5
            ),
            3000L
        )
    )

    init {
        // Back presses and outside touches cannot close the dialog, so the loader's end listener
        // is the only path to dismiss.
        isCancelable = false
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Uniwell_ProgressDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDarkEdgeToEdge()

        viewLifecycle.launch {
            var sumDuration = 0L
            // For the slides above this yields 10000, the denominator for each step's progress
            // share.
            animationSteps.collect { sumDuration += it.durationMs }

            var progress = 0f
            animationSteps
                .onEach {
                    // Progress accumulates rather than resets: 1500/10000*100 gives 15, then 40,
                    // 70 and finally 100 after the last slide.
                    progress += (it.durationMs.toFloat() / sumDuration) * 100
                    binding.progressTitleView.text = getString(it.id)
                    // Cycle Images
                    val observeImagesJob = viewLifecycle.launch {
                        var currentIndex = 0
                        while (isActive) {
                            // Wraps the index back to the first drawable once every image has been
                            // shown, so the loop can run until it is cancelled.
                            if (currentIndex == it.images.size) currentIndex = 0
                            binding.ingredientImageView.loadImage(it.images[currentIndex++], cacheTimeMillis = 200)
                            // Splits the step's duration evenly, e.g. 1500 / 5 = 300 ms per image,
                            // so each image appears about once per step.
                            delay(it.durationMs / it.images.size)
                        }
                    }
                    // Animate Progress View
                    delay(it.durationMs)
                    // Springs from the view's current progress to the new cumulative target only
                    // after the step's full delay; start does not suspend, so the next slide
                    // begins while the spring is still settling.
                    springAnimationOf(
                        { value -> binding.circleProgressView.progress = value },
                        { binding.circleProgressView.progress },
                        progress
                    )
                        .withSpringForceProperties {
                            stiffness = SpringForce.STIFFNESS_LOW
                            dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        }
                        .start()
                    // The cycler was launched as its own job in the view lifecycle scope, so it
                    // keeps running until cancelled here; otherwise two steps' images would
                    // alternate in the same view.
                    observeImagesJob.cancel()
                }
                .collect()
            // The steps are shown: the profile is created while the loader plays.
            viewLifecycle.launch { navigateNext() }

            // Waits 300 ms before hiding the ring, image and title and swapping in the loader.
            delay(300)

            binding.apply {
                circleProgressView.isInvisible = true
                ingredientImageView.isInvisible = true
                progressTitleView.isVisible = false
                animationView.apply {
                    setAnimation(R.raw.loader)
                    addProgressListener(0.135f)
                    addProgressListener(0.28f)
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Dismissal happens only here, once the loader animation reports its
                            // end.
                            dismiss()
                        }
                    })
                    playAnimation()
                }
            }
        }

        // Each forecast event is passed to observeViewModel while the view exists.
        viewModel.forecastEvents.onEach { observeViewModel(it) }.launchIn(viewLifecycle)

        viewModel.errorEvents
            .onEach {
                // Reports each error event in a long Snackbar on the dialog's root view.
                Snackbar.make(binding.root, "Error: ${it.message}", Snackbar.LENGTH_LONG).show()
            }
            .launchIn(viewLifecycle)
    }
}
