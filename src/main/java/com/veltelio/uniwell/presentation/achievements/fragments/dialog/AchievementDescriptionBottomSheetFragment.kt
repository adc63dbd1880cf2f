/*
 * Loads one achievement by the id from the navigation arguments and renders it in a bottom sheet.
 * Each non-null page from the view model's subscription goes to LoadAchievementJob together with
 * the new-achievement flag. Separately, every achievement that the description events flow emits
 * is drawn by showAchievement. Both collections run on viewLifecycle, so they run only while the
 * sheet's view exists.
 */
package com.veltelio.uniwell.presentation.achievements.fragments.dialog

import achievements.AchievementDescriptionViewModel
import achievements.LoadAchievementJob
import achievements.usecases.GetAchievementPageUseCase
import achievements3.Achievement
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.achievements3.AchievementDescriptionArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui.binding.LottieCircleProgressBinding
import app.ui2.loadImage
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.veltelio.uniwell.presentation.base.view.CircleProgressView
import com.veltelio.uniwell.R
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Sheet with one achievement's description; a new achievement loses its new mark once shown. */
class AchievementDescriptionBottomSheetFragment : BaseBottomSheetFragment(R.layout.d_achievement_description) {

    val args by navArgs<AchievementDescriptionArgs>()

    private val viewModel by viewModels<AchievementDescriptionViewModel>()

    /**
     * The layout root must be a ConstraintLayout and every listed id must exist in
     * d_achievement_description. Otherwise the cast or requireViewById throws the first time
     * binding is read.
     */
    private val binding by viewBinding { view ->
        LottieCircleProgressBinding(
            view as ConstraintLayout,
            view.requireViewById<ImageView>(R.id.icon),
            view.requireViewById<LottieAnimationView>(R.id.animation),
            view.requireViewById<TextView>(R.id.title),
            view.requireViewById<View>(R.id.divider),
            view.requireViewById<ShapeableImageView>(R.id.image),
            view.requireViewById<TextView>(R.id.subtitle),
            view.requireViewById<CircleProgressView>(R.id.progress),
            view.requireViewById<TextView>(R.id.valueText),
            view.requireViewById<TextView>(R.id.caption)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the icon closes the sheet.
        binding.icon.setOnClickListener { dismiss() }

        // filterNotNull drops empty pages, so LoadAchievementJob only ever receives a loaded page.
        viewModel.subscribeAchievementUseCase(GetAchievementPageUseCase.Params(args.achievementId))
            .filterNotNull()
            .onEach(LoadAchievementJob(viewModel, args.newAchievement))
            .launchIn(viewLifecycle)

        // Rendering is driven only by this events flow, not by the subscription above.
        viewModel.achievementDescriptionEventsFlow
            .onEach(::showAchievement)
            .launchIn(viewLifecycle)
    }

    private fun showAchievement(achievement: Achievement) {
        binding.title.text = achievement.description
        binding.subtitle.text = achievement.subtitle
        binding.caption.text = achievement.caption
        // A null caption sets empty text and hides the view, so no blank gap is left.
        binding.caption.isVisible = achievement.caption != null
        // With no image URL the image view is left unchanged.
        achievement.imageUrl?.let { binding.image.loadImage(it) }
        val progress = achievement.progress
        // The ring and the value text are shown or hidden together, depending only on whether
        // progress exists.
        binding.progress.isVisible = progress != null
        binding.valueText.isVisible = progress != null
        if (progress != null) {
            // The ring takes a fraction: a percentage of 40 becomes 0.4f.
            binding.progress.animateProgress(progress.percentage / 100f, true)
            // For example, value 2 and max 5 show "2/5".
            binding.valueText.text = "${progress.value}/${progress.max}"
        }
    }
}
