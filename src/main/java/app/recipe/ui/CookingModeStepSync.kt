/*
 * Renders one cooking mode state on the fragment's views. The progress bar is first sized to the
 * whole step list and moved to the current index. The current entry then picks the screen: a
 * regular step logs analytics and shows its text and optional image with the rating card hidden.
 * The completed entry logs the final event, hides the step group and plays the rating animation.
 * During that animation, the card moves from a start constraint layout to an end one.
 */
package app.recipe.ui

import android.animation.Animator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import app.analytics.events2.CookingModeFinalStepShownEvent
import app.analytics.events2.CookingModeLastStepShownEvent
import app.analytics.events2.CookingModeStepShownEvent
import app.ui2.loadImage
import app.recipe.model.CookingModeState
import app.recipe.model.CookingStepState
import app.ui.extensions.addProgressListener

fun CookingModeFragment.observeState(state: CookingModeState) {
    with(state) {
        val stepIndex = currentStepIndex

        // The slide count is reset on every state, so the indicator follows the current size of
        // the step list.
        binding.lessonProgressView.apply {
            setSlidesCount(steps.size)
            updateProgress(stepIndex)
        }

        // currentStepIndex must lie within steps, because an index out of range throws here.
        when (val currentStep = steps[stepIndex]) {
            is CookingStepState.Step -> {
                when {
                    // With 5 steps, indices 0 to 2 log the step-shown event with image presence
                    // and index, and any step at index 3 or later logs the last-step event.
                    stepIndex < steps.size - 2 -> {
                        analytics.logEvent(
                            CookingModeStepShownEvent,
                            mapOf(
                                "HasImage" to (currentStep.step.imageUrl != null),
                                "StepIndex" to stepIndex,
                            )
                        )
                    }

                    else -> analytics.logEvent(CookingModeLastStepShownEvent)
                }

                // Hides the rating card and bottom buttons so only step content shows. The image
                // view is hidden whenever the step has no image URL, so an earlier step's image
                // does not stay on screen.
                binding.apply {
                    starRating.root.isVisible = false
                    cookingStepGroup.isVisible = true
                    bottomButtonContainer.isVisible = false
                    imageView.run {
                        when {
                            currentStep.step.imageUrl != null -> {
                                loadImage(currentStep.step.imageUrl)
                                isVisible = true
                            }

                            else -> isVisible = false
                        }
                    }
                    stepText.text = currentStep.step.description
                }
            }

            CookingStepState.Completed -> {
                analytics.logEvent(CookingModeFinalStepShownEvent)
                viewModel.mapSelection()
                binding.cookingStepGroup.isVisible = false
                binding.starRating.run {
                    root.isVisible = true

                    // Both constraint sets are cloned from separate layouts. The start set is
                    // applied at once so the card begins in its start position, and the end set is
                    // kept for the animator listener below.
                    val startConstraints = ConstraintSet().apply {
                        clone(requireContext(), R.layout.cooking_mode_rating_start)
                    }
                    val finalConstraints = ConstraintSet().apply {
                        clone(requireContext(), R.layout.cooking_mode_rating_end)
                    }
                    startConstraints.applyTo(root)

                    animationView.apply {
                        setAnimation(R.raw.cooking_mode_rating_animation)
                        addProgressListener(0.135f)
                        addProgressListener(0.28f)
                        // Moves the rating card into its final layout once the animation starts
                        addAnimatorListener(object : Animator.AnimatorListener {
                            // beginDelayedTransition has to run before the end constraints are
                            // applied, so the change plays as a 2000 ms overshooting bounds
                            // animation instead of a jump.
                            override fun onAnimationStart(animation: Animator) {
                                TransitionSet()
                                    .addTransition(
                                        ChangeBounds().apply {
                                            interpolator =
                                                OvershootInterpolator()
                                            duration = 2000
                                        }
                                    )
                                    .let { transition ->
                                        TransitionManager.beginDelayedTransition(
                                            binding.starRating.root, transition
                                        )
                                    }

                                finalConstraints.applyTo(root)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }.playAnimation()
                }
            }
        }
    }
}
