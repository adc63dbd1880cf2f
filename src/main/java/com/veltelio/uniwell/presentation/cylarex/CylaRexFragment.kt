/*
 * Shows a bottom sheet asking for a one-to-five star rating of the feature passed in the
 * navigation arguments. Star taps send a rating to the view model, and the rating LiveData it
 * observes sets which stars are selected, so the view model holds the rating state. The view model
 * also emits events collected here that close the sheet, show the thank-you dialog or open the
 * store reviews tab. setUp must run in onViewCreated before onResume reads viewModel.feature.
 */
package com.veltelio.uniwell.presentation.cylarex

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import featuresatisfaction.CylaRexFragmentArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DRateBinding
import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import viewmodel.CylaRexViewModel

class CylaRexFragment : BaseBottomSheetFragment(2131558758) {

    private val viewModel: CylaRexViewModel by viewModels()
    private val binding: DRateBinding by viewBinding(DRateBinding::bind)
    private val args: CylaRexFragmentArgs by navArgs()
    /**
     * Array order sets the rating: ivStar1 at index 0 stands for rating 1.
     */
    private val starViews by lazy {
        arrayOf(
            binding.ivStar1,
            binding.ivStar2,
            binding.ivStar3,
            binding.ivStar4,
            binding.ivStar5,
        )
    }

    override fun getTheme() = 2132083015

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), 2132083015).apply {
            setOnShowListener { dialog -> (dialog as com.google.android.material.bottomsheet.BottomSheetDialog).setUpDefaultBottomSheet() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLeaveReview.text = when (args.feature) {
            Feature.Tracker -> requireContext().getString(2132018075)
            Feature.MealPlan -> requireContext().getString(2132018078)
            else -> ""
        }

        for ((index, starView) in starViews.withIndex()) {
            // Adding one makes ratings 1 to 5 rather than 0-based indexes.
            starView.setOnClickListener { viewModel.updateState(index + 1) }
        }

        binding.tvHowSatisfied.setOnClickListener { viewModel.onSaveSatisfactionClicked(view) }

        viewModel.setUp(args.feature)
        viewModel.starsRatingLiveData.observe(viewLifecycleOwner, ::updateRating)
        viewModel.featureLiveData.observe(viewLifecycleOwner, ::updateFeature)

        // Collected in the view's lifecycle scope, so events stop being handled once the view is
        // destroyed.
        viewModel.events.onEach { handleEvent(it) }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen event is tracked again each time the sheet returns
        // to the foreground.
        val event = when (viewModel.feature) {
            Feature.Tracker -> Event.TrackerSatisfactionScreen
            Feature.MealPlan -> Event.MealPlanSatisfactionScreen
        }
        viewModel.trackEvent(event)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called on every dismissal, including those triggered by the view model's own events.
        viewModel.markCylaRexScreenSkipped()
        super.onDismiss(dialog)
    }

    private fun updateRating(rating: Int) {
        for ((index, starView) in starViews.withIndex()) {
            // A rating of 3 selects indices 0, 1 and 2; a rating of 0 selects none.
            starView.isSelected = index <= rating - 1
        }
    }

    private fun updateFeature(feature: Feature?) {
        val title = when (feature) {
            Feature.Tracker -> requireContext().getString(R.string.feature_name_body_progress)
            Feature.MealPlan -> requireContext().getString(R.string.feature_name_mealplan)
            null -> ""
        }
        binding.tvTitle.text = title
    }

    private fun handleEvent(event: CylaRexViewModel.Event) = when (event) {
        is CylaRexViewModel.Event.DismissSheet -> dismiss()
        is CylaRexViewModel.Event.ShowCompleteDialog -> {
            // Shown on the parent manager because this sheet is dismissed on the next line and its
            // own child manager would go with it.
            CylaRexCompleteDialog().show(parentFragmentManager, null)
            dismiss()
        }
        is CylaRexViewModel.Event.OpenPlayStoreReviewsTab -> {
            // The sheet closes only on success; on failure it stays open and the exception goes to
            // handleException.
            PlayStoreReviewHelper(requireContext()).openPlayStoreReviewsTab(
                onFailure = { requireContext().handleException(it) },
                onSuccess = { dismiss() }
            )
        }

    }

}
