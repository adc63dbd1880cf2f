/*
 * Shows a recommendation preview as a full-height bottom sheet. On creation it asks the view model
 * to load data for the filter, discover and active tab ids taken from the navigation arguments. On
 * start it sizes the sheet and opens it expanded. Once the view exists, the list uses the recipe
 * controller's adapter, the controller's rating and feedback callbacks go to the view model, and
 * six view model streams are each rendered by an observer bound to this fragment.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import base.BaseFragment
import clicks.TrackClickListener
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import databinding.DRecommendationPreviewBinding
import events.TrackingEvent
import app.dialog.viewBinding
import preview.RecommendationPreviewArgs
import preview.RecommendationPreviewObserver
import utils.calculateSheetHeight
import viewmodel.RecommendationPreviewViewModel

class RecommendationPreviewDialog constructor(
    private val recipeController: RecipeController,
    private val analytics: Analytics
): BaseFragment(R.layout.d_recommendation_preview) {

    private val navArgs by navArgs<RecommendationPreviewArgs>()

    private val binding by viewBinding(DRecommendationPreviewBinding::bind)

    private val viewModel by viewModels<RecommendationPreviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(navArgs) {
            // Loading runs in onCreate rather than onViewCreated, so a rebuilt view does not
            // trigger a second load.
            viewModel.load(filterId, discoverId, activeFilterTabId)
        }
    }

    override fun onStart() {
        super.onStart()

        val height = calculateSheetHeight(requireActivity())

        binding.root.layoutParams.also {
            it.height = height
            // Assigning the params back, not only changing them in place, makes the view request a
            // new layout so the new height is applied.
            binding.root.layoutParams = it
        }

        (dialog as BottomSheetDialog).also {
            // The cast assumes the fragment's dialog is a BottomSheetDialog. Setting the peek
            // height to the full sheet height and the state to expanded makes the sheet open at
            // full size with no partly shown stage.
            val behavior = it.behavior
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            trackButton.setOnClickListener(TrackClickListener(this@RecommendationPreviewDialog, TrackingEvent(0L, 1)))
            recyclerView.adapter = recipeController.adapter
        }

        // These listeners are set again on every view creation, so ratings and feedback clicks
        // always reach the current view model.
        recipeController.apply {
            setOnRatingSetListener(viewModel::onRatingSet)
            setOnGiveFeedBackClicked(viewModel::onGiveFeedBackClicked)
            setOnNoFeedBackClicked(viewModel::onNoFeedBackClicked)
        }

        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and are not added twice when it is recreated.
        with(viewModel) {

            // The index selects which state the observer renders
            progressState.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 0))
            recipeState.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 1))
            beginTime.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 2))
            resultState.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 3))
            navigationEvent.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 4))
            trackedState.observe(viewLifecycleOwner, RecommendationPreviewObserver(this@RecommendationPreviewDialog, 5))
        }
    }
}
