/*
 * Runs a full-screen, landscape workout player. On attach it loads the requested workout into the
 * view model, unless that same workout and day are already loaded. It then watches the view
 * model's selected-page state and hands each newly selected block to the footer content view,
 * which plays it from the view model's current item index. Navigation and quit events come as
 * flows collected for the view's lifecycle, and closing, back and restart go through
 * non-cancelable confirmation dialogs whose callbacks call the view model. Orientation and system
 * bars are set on resume and restored on detach only when the fragment is really being removed.
 */
package com.veltelio.uniwell.presentation.workout.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import app.ui.binding.ActionBarBinding
import workout.details.DailyWorkoutFragmentArgs
import app.ui.dialogs.ConfirmDialogFragment
import app.ui.dialogs.DeleteAccountDialogFragment
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import player.ExercisePlaylistPlayer
import app.workout.state2.WorkoutAction as WorkoutState
import presentation.workout.viewmodel.DailyWorkoutViewModel
import workout2.Block2
import workout2.WorkoutItem

/**
 * The factory and voice-over player are constructor arguments, so the system can only re-create
 * this fragment through a fragment factory that supplies them; the player is released in
 * onDestroy.
 */
class DailyWorkoutFragment(
    viewModelFactory: ViewModelFactory,
    private val voiceOverPlayer: ExercisePlaylistPlayer,
) : BaseFragment(R.layout.f_daily_workout, true) {

    internal val binding by viewBinding(ActionBarBinding::bind)
    internal val viewModel by viewModels<DailyWorkoutViewModel> { viewModelFactory }
    /**
     * Last block handed to the footer, compared by identity so a re-emitted identical instance
     * does not restart playback.
     */
    private var workoutUnitBinding: Block2? = null
    private val args by navArgs<DailyWorkoutFragmentArgs>()

    override fun onBackRequested() {
        showEndWorkoutConfirmationDialog()
    }

    /**
     * The view model survives configuration changes, so a re-attach after rotation finds
     * downloadJob set with the same id and index and skips the reload. Example: loaded "A", day 2;
     * re-attached with "A", day 3 sets index 3, unit 0 and reloads.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val workoutId = args.workoutId
        val unitIndex = args.workoutDay
        // Reload only when nothing was loaded yet or another workout/index is requested
        if (viewModel.downloadJob == null || viewModel.screenTitle != workoutId || viewModel.currentIndex != unitIndex) {
            viewModel.currentIndex = unitIndex
            viewModel.screenTitle = workoutId
            // A newly loaded workout starts from its first item.
            viewModel.currentUnit = 0
            viewModel.loadWorkout(workoutId)
        }
    }

    override fun onDestroy() {
        // The fragment owns the player and frees it before its own destruction completes.
        voiceOverPlayer.release()
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        super.onDetach()
        // During rotation the fragment is re-created and onResume forces landscape again, so
        // portrait is restored only when leaving the screen.
        if (isRemoving && !requireActivity().isChangingConfigurations) {
            requireActivity().apply {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                val window = this.window
                if (window != null) {
                    // Bring the system bars back after the fullscreen player
                    WindowInsetsControllerCompat(window, window.decorView)
                        .show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }

    override fun onPause() {
        with(binding.footerBinding.contentView) {
            // The footer is visible only once a block has been shown, so there is nothing to pause
            // before that.
            if (visibility == View.VISIBLE) {
                pauseWorkout()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            // Applied on every resume so landscape and hidden bars come back after another window
            // or activity changed them.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            val window = this.window
            if (window != null) {
                // Fullscreen player: hide the system bars, reveal them on swipe
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // States other than Selected leave the screen unchanged.
        viewModel.selectedPageState.observe(viewLifecycleOwner) { state ->
            if (state is WorkoutState.Selected) {
                showWorkoutUnit(state.workoutUnit)
            }
        }

        viewModel.navigationFlow.onEach { action ->
            when (action) {
                DailyWorkoutViewModel.NavigationAction.NavigateToBack -> {
                    // The screen is the only destination of DailyWorkoutActivity: up finishes it.
                    navigateUpOrFinish(this@DailyWorkoutFragment)
                }

                DailyWorkoutViewModel.NavigationAction.NavigateToTitleFragment -> {
                    // This action does not navigate; it switches the footer back to its setup
                    // state.
                    binding.footerBinding.contentView.showSetupState()
                }
            }
        }.launchIn(viewLifecycle)

        viewModel.quitFlow.onEach {
            // The emitted Boolean says whether the quit was confirmed; see trackExerciseSkip.
            trackExerciseSkip(it)
        }.launchIn(viewLifecycle)

        with(binding) {
            // The completed view finishing leaves this screen, finishing the activity when it is the only destination.
            titleBarBinding.completedView.onFinishListener = { navigateUpOrFinish(this@DailyWorkoutFragment) }
            closeButton.setOnClickListener { showEndWorkoutConfirmationDialog() }
            with(footerBinding.contentView) {
                setWorkoutId(args.workoutId)
                // Footer controls delegate unit and exercise stepping straight to the view model.
                previousUnitListener = viewModel::onPreviousExerciseUnit
                nextUnitListener = viewModel::onNextExerciseUnit
                onRestartWorkoutListener = this@DailyWorkoutFragment::showRestartDialog
                onCloseClickListener = this@DailyWorkoutFragment::showEndWorkoutConfirmationDialog
                setNextExerciseListener(viewModel::onNextExercise)
                setPreviousExerciseListener(viewModel::onPreviousExercise)
                // The footer's work is tied to the view lifecycle, so it stops when the view is
                // destroyed.
                setFragmentViewScope(viewLifecycle)
            }
        }
    }

    /**
     * Logs WorkoutExit only when a block is selected and the quit is unconfirmed, then always asks
     * the view model to quit. The exercise id is the single exercise's id, or the first of a
     * multi-exercise block, or "" when that block is empty; the type comes from the item at
     * currentUnit.
     */
    fun trackExerciseSkip(isConfirmed: Boolean) {
        (viewModel.selectedPageState.value as? WorkoutState.Selected)?.let {
            if (!isConfirmed) {
                viewModel.analytics.logEvent(
                    Event.WorkoutExit, mapOf(
                        "workoutID" to viewModel.workoutDetails.id,
                        "exerciseID" to when (it.workoutUnit) {
                            is Block2.ExerciseBlock -> it.workoutUnit.exercise.id
                            is Block2.ExercisesBlock -> it.workoutUnit.exercises.firstOrNull()?.id
                                ?: ""
                        },
                        "exerciseType" to when (it.workoutUnit.workoutItems[viewModel.currentUnit]) {
                            is WorkoutItem.LongRest -> Event.RoundType.Water
                            is WorkoutItem.ShortRest -> Event.RoundType.Rest
                            is WorkoutItem.Workout -> Event.RoundType.Activity
                            is WorkoutItem.BetweenRounds -> Event.RoundType.BetweenRounds
                        },
                    )
                )
            }
        }
        viewModel.quitWorkout()
    }

    private fun showWorkoutUnit(block: Block2?) {
        // A null block still updates the stored block and switches the controls to visible, but
        // starts nothing.
        if (workoutUnitBinding !== block) {
            workoutUnitBinding = block

            with(binding) {
                titleBarBinding.root.visibility = View.GONE
                footerBinding.contentView.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE
                // The view model keeps the item index the block starts at (0, or its last going back).
                block?.let { footerBinding.contentView.startUnit(it, viewModel.currentUnit) }
            }
        }
    }

    private fun showRestartDialog() {
        // Non-cancelable, so the dialog's confirmation is the only path to restarting.
        DeleteAccountDialogFragment().apply {
            onDeleteConfirmed = this@DailyWorkoutFragment::restartWorkout
        }.also {
            it.isCancelable = false
            it.show(this@DailyWorkoutFragment.childFragmentManager, null)
        }
    }

    private fun restartWorkout() {
        viewModel.restartWorkout()
    }

    fun showEndWorkoutConfirmationDialog() {
        // Playback is paused while the dialog is open; dismissing resumes it through startWorkout,
        // confirming quits.
        with(binding.footerBinding.contentView) {
            if (visibility == View.VISIBLE) {
                pauseWorkout()
            }
        }
        ConfirmDialogFragment().apply {
            onConfirm = { viewModel.quitWorkout() }
            onDismissed = { viewModel.startWorkout() }
        }.also {
            // Without cancelation, back or outside taps cannot close the dialog while skipping
            // both callbacks and leaving the workout paused.
            it.isCancelable = false
            it.show(this@DailyWorkoutFragment.childFragmentManager, null)
        }
    }

    /**
     * Asked from the download prompt once its pending download is cancelled: nothing plays yet, so
     * confirming leaves the screen and declining keeps the prompt, from which the download can start
     * again.
     */
    fun showExitDialog() {
        ConfirmDialogFragment().apply {
            onConfirm = { navigateUpOrFinish(this@DailyWorkoutFragment) }
        }.also {
            // Only the dialog's own buttons close it, as with the other dialogs here.
            it.isCancelable = false
            it.show(this@DailyWorkoutFragment.childFragmentManager, null)
        }
    }
}
