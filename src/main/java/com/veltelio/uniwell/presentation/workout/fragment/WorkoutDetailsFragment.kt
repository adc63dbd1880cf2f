/*
 * Shows the details screen for one workout. In onCreate it builds the list controller, starts
 * fetching details and collects the details flow in the fragment's lifecycle scope. Each update
 * goes to the view model, and failures go to LoadDetailsErrorHandler. Once the view exists, the
 * screen holds back its shared-element enter transition and waits on productAccess. True binds the
 * list, listeners, toolbar and view-scoped collectors, false navigates to the purchase action, and
 * null waits. The controller made in onCreate must exist before onViewCreated reads it.
 */
package com.veltelio.uniwell.presentation.workout.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.module.AudioPlayerManager
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FWorkoutDetailsBinding
import com.veltelio.uniwell.presentation.workout.adapter.controller.WorkoutDetailsController
import workout.details.ActionToBuy
import workout.details.WorkoutDetailsFragmentArgs
import app.amounts.UnitFormatter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import fragment.lifecycle.viewLifecycle
import timber.log.Timber
import transition.SharedElementTransition
import app.ui2.findVectorPath
import app.ui2.loadVectorDrawable
import uicommon.setNavigationResultListener
import presentation.workout.viewmodel.LoadDetailsErrorHandler
import app.database.dao.UiActionLambda
import app.tracking.epoxy.MultiActionClickListener
import viewmodel.ProductRequest
import presentation.workout.viewmodel.WorkoutDetailsViewModel
import app.workouts.WorkoutDetailsFlowUseCase.WorkoutDetailsParams

/**
 * The fragment takes its dependencies through the constructor, so the framework needs a fragment
 * factory that supplies them; the default no-argument creation cannot build it.
 */
class WorkoutDetailsFragment(
    internal val analytics: Analytics,
    internal val audioPlayerManager: AudioPlayerManager,
    private val unitFormatter: UnitFormatter
) :
    BaseFragment(R.layout.f_workout_details) {


    internal val args: WorkoutDetailsFragmentArgs by navArgs()

    private val viewModel: WorkoutDetailsViewModel by viewModels()

    private val binding: FWorkoutDetailsBinding by viewBinding(FWorkoutDetailsBinding::bind)


    /**
     * This is assigned in onCreate and read only from onViewCreated onward; reading it before
     * onCreate throws.
     */
    private lateinit var controller: WorkoutDetailsController

    /**
     * The top inset becomes the toolbar's top margin and the bottom inset becomes padding on the
     * start panel, so neither one sits under the system bars.
     */
    override fun applyInsets(insets: Insets) {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
        binding.startWorkoutPanel.updatePadding(bottom = insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        controller = WorkoutDetailsController(unitFormatter, requireActivity())

        sharedElementEnterTransition = SharedElementTransition()

        // Both the one-shot fetch and the subscription below are keyed by the same navigation
        // argument, args.workoutId.
        viewModel.fetchWorkoutDetails(args.workoutId)

        val params = WorkoutDetailsParams(
            workoutId = args.workoutId
        )

        // Collected in the fragment's scope, not the view's, so detail updates keep arriving
        // across view recreation while the fragment instance lives.
        viewModel.subscribeWorkoutDetailsUseCase(params)
            .onEach(viewModel::onDetailsUpdated)
            .catch(LoadDetailsErrorHandler(viewModel))
            .launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered again on every resume. When the incompatible-dialog result
        // arrives under this key, the screen pops itself off the back stack.
        setNavigationResultListener(R.id.workoutDetailsFragment, "incompatible_dialog_closed_key") {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is called before super and released only in the true branch, after the next
        // pre-draw, so the header image has laid out before the shared-element animation runs.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.transitionName = "header_image"
        viewModel.productAccess.onEach {
            // null means access is not resolved yet
            when (it) {
                true -> {
                    view.doOnPreDraw { startPostponedEnterTransition() }
                    binding.recyclerList.adapter = controller.adapter
                    binding.textView.setOnClickListener(MultiActionClickListener(this@WorkoutDetailsFragment, 2))
                    @Suppress("UNCHECKED_CAST")
                    controller.exerciseClickListener = UiActionLambda(this@WorkoutDetailsFragment, 7) as (String) -> Unit

                    // The loaded drawable may be null, so the vector path lookup below is guarded
                    // with a safe call.
                    val drawable = requireContext().loadVectorDrawable()
                    binding.toolbar.navigationIcon = drawable
                    val vectorPath = drawable?.findVectorPath()
                    lifecycleScope.launch {
                        binding.toolbar.navigationIcon = drawable
                        // The drawable is redrawn only when a vector path was found in it.
                        vectorPath?.let { drawable.invalidateSelf() }
                    }
                    binding.toolbar.setNavigationOnClickListener {
                        findNavController().popBackStack()
                    }
                    // These collectors use viewLifecycle, so they stop when the view is destroyed.
                    // The controller and its adapter live on across views.
                    viewModel.workout.onEach { controller.setData(it) }.launchIn(viewLifecycle)
                    viewModel.requestFlow.onEach { event ->
                        when (event) {
                            is ProductRequest.Error -> {
                                Timber.d(event.throwable, "ScreenProductRequest.Error")
                            }
                            is ProductRequest.Loading -> {

                            }
                            else -> Unit
                        }
                    }.launchIn(viewLifecycle)
                    viewModel.loading.onEach {
                        // The main button stays disabled while the view model reports loading. It
                        // is enabled again when loading emits false.
                        binding.textView.isEnabled = !it
                    }.launchIn(viewLifecycle)

                    // The open event is tracked each time productAccess emits true while the view
                    // is alive.
                    analytics.track(Event.WorkoutDetailsOpened, mapOf("workoutID" to args.workoutId))
                }
                false -> {
                    // Without access, the user is sent to the purchase flow, carrying the
                    // workout's day and id.
                    findNavController().navigate(ActionToBuy(
                        day = args.workoutDay,
                        workoutId = args.workoutId
                    ))
                }
                null -> Unit
            }
        }.launchIn(viewLifecycle)
    }

}
