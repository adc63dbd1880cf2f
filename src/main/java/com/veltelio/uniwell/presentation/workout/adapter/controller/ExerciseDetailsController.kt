/*
 * Turns an ExerciseState into a list of Epoxy models. First comes one media model chosen by the
 * state's subtype: a placeholder, download progress, a video preview, or a network error with
 * retry. Then, for every state, come the exercise title, numbered steps and a bottom spacer. The
 * three mutable properties are read each time models are built, so the host sets them before data
 * arrives, and later changes only take effect on the next build.
 */
package com.veltelio.uniwell.presentation.workout.adapter.controller

import app.epoxy.models.BigTitleEpoxyModel_
import app.epoxy.models.StepModel
import app.epoxy.models2.ExerciseDownloadEpoxyModel_
import app.epoxy.models2.ExerciseDownloadNetworkErrorEpoxyModel_
import app.epoxy.models2.ExerciseMediaPlaceholderEpoxyModel_
import app.epoxy.models2.ExerciseVideoPreviewEpoxyModel_
import app.model2.Exercise
import app.workout.state2.ExerciseState
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import epoxy.models.SpaceItemDividerEpoxyModel
import kotlinx.coroutines.CoroutineScope
import player.ExerciseVideoPlayer

class ExerciseDetailsController : TypedEpoxyController<ExerciseState>() {

    /**
     * Passed unchanged, even when null, to the video preview model, together with player below.
     */
    var viewLifecycleScope: CoroutineScope? = null
    var player: ExerciseVideoPlayer? = null
    /**
     * Handed to the error model as its retry action. It is only wired in when the state is Error.
     */
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(data: ExerciseState) {
        when (data) {
            is ExerciseState.ExerciseDetails -> showEmptyMediaState()
            is ExerciseState.Downloading -> showLoadingState(data)
            is ExerciseState.ExerciseWithMedia -> showVideoState(data)
            is ExerciseState.Error -> showErrorState()
            // Idle shows no media model, only the exercise info below
            ExerciseState.Idle -> Unit
        }
        // Runs after the when block, so the media model always sits above the info. Idle also
        // shows the info, just without media.
        buildExerciseInfo(data.exercise)
    }

    private fun buildExerciseInfo(exercise: Exercise) {
        BigTitleEpoxyModel_().apply {
            id("title")
            title(exercise.name)
            useOwnPadding(true)
        }.addTo(this)

        // Steps are numbered from one, and every step but the last is underlined. With three
        // steps, indices 0 to 2 show as 1 to 3, and only index 2 has no underline. The ids step_0,
        // step_1 and so on follow position, not content.
        exercise.steps.forEachIndexed { i, step ->
            StepModel().apply {
                id("step_$i")
                stepNumber(i + 1)
                text(step)
                showUnderline(i != exercise.steps.size - 1)
                useOwnPadding(true)
            }.addTo(this)
        }

        SpaceItemDividerEpoxyModel().apply {
            id("info_bottom")
            spaceResId(R.dimen.spacing_16)
        }.addTo(this)
    }

    private fun showEmptyMediaState() {
        ExerciseMediaPlaceholderEpoxyModel_().apply {
            id("placeholder")
        }.addTo(this)
    }

    private fun showErrorState() {
        ExerciseDownloadNetworkErrorEpoxyModel_().apply {
            id("error")
            // Inside apply, `this` is the model, so the label reaches the controller's listener as
            // it is at build time.
            onRetryClick(this@ExerciseDetailsController.retryClickListener)
        }.addTo(this)
    }

    private fun showLoadingState(data: ExerciseState.Downloading) {
        ExerciseDownloadEpoxyModel_().apply {
            id("downloading")
            progress(data.progress)
        }.addTo(this)
    }

    private fun showVideoState(data: ExerciseState.ExerciseWithMedia) {
        ExerciseVideoPreviewEpoxyModel_().apply {
            id("video")
            coroutineScope(this@ExerciseDetailsController.viewLifecycleScope)
            player(this@ExerciseDetailsController.player)
            videoUrl(data.videoPreview.startVideo)
            videoTitle(data.videoPreview.mainVideo)
        }.addTo(this)
    }
}
