/*
 * Shows a full-screen, non-cancelable progress dialog while a meal plan is generated. Two
 * coroutines run side by side. One steps through fixed timed stages, updating the label and
 * spring-animating the circular progress. The other cycles ingredient images until the first
 * cancels it, after which the view switches to a check Lottie animation. Separately, the dialog
 * navigates to the result screen once a date and a generation-finished signal are paired, and
 * dismisses itself when the shared view model's dismiss state asks for it.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.springAnimationOf
import androidx.dynamicanimation.animation.withSpringForceProperties
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DGenerationStepAnimationBinding
import app.util.createEventFlow
import extensions.prepareDialog
import extensions.setLottieProgress
import generation.BuilderGenerationAnimationDialogArgs
import generation.GenerationAnimationListener
import generation.MealPlanBuilderResultDirection
import images.loadImage
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.collections.toList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import navargs.toLocalDateArgWrapper
import fragment.lifecycle.viewLifecycle
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import viewmodels.MealPlanBuilderViewModel

class BuilderGenerationAnimationDialog : BaseDialogFragment(R.layout.d_generation_step_animation) {

    override fun getTheme(): Int = R.style.ThemeOverlay_FullScreenDialog

    private val args by navArgs<BuilderGenerationAnimationDialogArgs>()
    private val binding by viewBinding(DGenerationStepAnimationBinding::bind)

    /**
     * Scoped to the subscribedToMealPlanBuilderFragment navigation graph, so this is the same
     * instance the builder screens use; it supplies the ingredients, the generation-finished flow
     * and the dismiss state read below.
     */
    private val subscribedToMealPlanBuilder by navGraphViewModels<MealPlanBuilderViewModel>(R.id.subscribedToMealPlanBuilderFragment) {
        viewModelFactory
    }

    private val dateChannel = createEventFlow<ZonedDateTime>()

    /**
     * Kept so the progress coroutine can cancel the image loop after the last stage.
     */
    private var animationJob: Job? = null

    init {
        // Back presses and outside taps cannot close the dialog; it leaves only through navigation
        // or the view model's dismiss state.
        isCancelable = false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        prepareDialog(this)

        // If no ingredient has an image, the cycling loop below does not run.
        val ingredients = subscribedToMealPlanBuilder.ingredientMap.values.toList()
        val lifecycleScope = viewLifecycle(this)

        lifecycleScope.launch {
            // Cumulative percentage: each stage adds its share of totalDuration, giving 15, 40, 70
            // and then 100 for the 1500, 2500, 3000 and 3000 ms stages.
            var progress = 0f
            progressStages.forEachIndexed { _, (duration, textRes) ->
                progress += duration / totalDuration.toFloat() * 100
                // The stage label is shown first, and the bar springs to that stage's end value
                // only after the stage's delay has elapsed.
                binding.progressTitleView.setText(getString(textRes))

                delay(duration)
                animateProgress(progress)
            }

            // Gives the final spring toward 100 a moment to settle before the views are swapped.
            delay(300L)
            animationJob?.cancel()

            binding.circleProgressView.isInvisible = true
            binding.ingredientImageView.isInvisible = true
            binding.progressTitleView.isGone = true
            binding.lottieAnimationView.setAnimation(R.raw.ic_check)

            setupLottieInitial(0.135f)
            setupLottieInitial(0.28f)

            binding.lottieAnimationView.c(GenerationAnimationListener(this@BuilderGenerationAnimationDialog))
            binding.lottieAnimationView.f()
        }

        // Cycles through the ingredient images until the progress animation cancels this job
        animationJob = lifecycleScope.launch {
            var index = 0
            // With at least one image present, every pass through the list hits a 500 ms delay, so
            // the loop cannot spin without suspending.
            if (ingredients.none { it.image != null }) return@launch
            // Image-less ingredients add no delay; the job is cancelled only after all progress
            // stages and the trailing 300 ms delay.
            while (isActive) {
                // Wraps back to the first ingredient, so the images repeat until the job is
                // cancelled.
                if (index >= ingredients.size) index = 0
                // The index advances even for entries without an image, so those are skipped
                // immediately.
                ingredients[index++].image?.let {
                    binding.ingredientImageView.loadImage(it, fadeDuration = 200)
                    delay(500L)
                }
            }
        }

        // Navigates once a date has been received together with the generation result
        dateChannel.receiveAsFlow().zip(subscribedToMealPlanBuilder.generationFinished) { now, _ ->
            now
        }.onEach { now ->
            navigate(
                MealPlanBuilderResultDirection(
                    startDate = toLocalDateArgWrapper(now.toLocalDate()),
                    endDate = toLocalDateArgWrapper(now.toLocalDate().plusDays(6)),
                    builderType = args.builderType
                )
            )
        }.launchIn(lifecycleScope)

        // Only the first component of the emitted state is read; a false value leaves the dialog
        // open.
        subscribedToMealPlanBuilder.dismissState.onEach { (shouldDismiss) ->
            if (shouldDismiss) dismiss()
        }.launchIn(lifecycleScope)
    }

    private fun setupLottieInitial(percent: Float) {
        binding.apply {
            setLottieProgress(percent, lottieAnimationView)
        }
    }

    private fun animateProgress(progress: Float) {
        // Springs the circle from its current progress to the target, so each call continues from
        // wherever the previous animation left off.
        springAnimationOf(
            { binding.circleProgressView.progress = it },
            { binding.circleProgressView.progress },
            progress
        ).withSpringForceProperties {
            setStiffness(SpringForce.STIFFNESS_LOW)
            // Low stiffness with low-bouncy damping gives a slow fill that slightly overshoots
            // before settling.
            setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
        }.start()
    }

    companion object {
        private val progressStages = arrayOf(
            1500L to R.string.meal_plan_generation_stage_one,
            2500L to R.string.meal_plan_generation_stage_two,
            3000L to R.string.meal_plan_generation_stage_three,
            3000L to R.string.meal_plan_generation_stage_four,
        )

        /**
         * 10000 ms for the current stages; each stage's share of the bar is its duration divided
         * by this sum.
         */
        private val totalDuration = progressStages.sumOf { it.first }
    }
}
