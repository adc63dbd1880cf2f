/*
 * Shows a bottom sheet with the details of one exercise, chosen by the exerciseId navigation
 * argument. onCreate asks the view model to load that exercise and points the controller's retry
 * callback at the same load. onViewCreated gives the controller a video player and the
 * viewLifecycle scope, attaches the controller's adapter and pushes every state emission into the
 * controller. onDestroyView undoes that view-bound setup before calling super.
 */
package com.veltelio.uniwell.presentation.workout.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DExerciseDetailsBinding
import com.veltelio.uniwell.presentation.workout.adapter.controller.ExerciseDetailsController
import com.google.android.material.bottomsheet.BottomSheetDialog
import workout.details.ExerciseDetailsFragmentArgs
import presentation.workout.viewmodel.ExerciseDetailsViewModel
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import player.ExerciseVideoPlayer
import app.provider3.Providers
import fragment.lifecycle.viewLifecycle
import app.ui2.setMaxHeightPercent

class ExerciseDetailsFragment(
    private val analytics: Analytics,
    viewModelFactory: ViewModelFactory,
    private val dispatcherProvider: Providers
) : BaseBottomSheetFragment(R.layout.d_exercise_details) {

    internal val viewModel by viewModels<ExerciseDetailsViewModel> { viewModelFactory }
    private val binding by viewBinding(DExerciseDetailsBinding::bind)
    private val navArgs by navArgs<ExerciseDetailsFragmentArgs>()
    internal val exerciseController = ExerciseDetailsController()
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here runs once per fragment instance, not again when only the view is recreated.
        viewModel.loadExercise(navArgs.exerciseId)
        exerciseController.retryClickListener = { viewModel.loadExercise(navArgs.exerciseId) }
    }

    override fun onDestroyView() {
        // The controller is a field that outlives the view, so the player and scope created in
        // onViewCreated are dropped here and rebuilt next time.
        exerciseController.player?.release()
        exerciseController.viewLifecycleScope = null
        // The observer captures this view's recyclerView while the adapter lives on with the
        // controller, so it must be unregistered.
        scrollToTopObserver?.let { exerciseController.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setMaxHeightPercent(0.99f, 3, requireActivity())

        exerciseController.player = ExerciseVideoPlayer(view.context, dispatcherProvider)
        exerciseController.viewLifecycleScope = viewLifecycle
        val recyclerView = binding.recyclerView
        recyclerView.adapter = exerciseController.adapter
        // Keep the list scrolled to the top when items are inserted at its start
        scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inserting 2 items at position 0 scrolls back to the top; an insert at position 5
                // leaves the scroll untouched.
                if (positionStart == 0) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        }.also { exerciseController.adapter.registerAdapterDataObserver(it) }

        // Collection runs in the same viewLifecycle scope handed to the controller above.
        viewModel.state
            .onEach { exerciseController.setData(it) }
            .launchIn(viewLifecycle)

        analytics.trackEventWithProperties(Event.ExerciseDetailsShown, mapOf("exerciseID" to navArgs.exerciseId))
    }
}
