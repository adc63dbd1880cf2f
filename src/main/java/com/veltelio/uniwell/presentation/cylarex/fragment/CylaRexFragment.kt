/*
 * Shows a bottom sheet where the user rates a feature from 1 to 5 by tapping one of five images.
 * Taps go to the view model, which answers through three streams. A false dialogVisible dismisses
 * the sheet. ratingRequests opens the feedback form. A rating of 5 on ratingFlow swaps the sheet
 * for the thank-you dialog. The feature comes from the navigation args and is copied to the view
 * model in onViewCreated, which runs before onResume reads it for analytics.
 */
package com.veltelio.uniwell.presentation.cylarex.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DRateBinding
import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import featuresatisfaction.CylaRexFragmentArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import app.featuresatisfaction.viewmodel.TrackersSatisfactionViewModel

class CylaRexFragment : BaseBottomSheetFragment(R.layout.d_rate) {

    val viewModel by viewModels<TrackersSatisfactionViewModel>()
    val binding by viewBinding(DRateBinding::bind)

    private val args by navArgs<CylaRexFragmentArgs>()

    override fun getTheme() = R.style.Theme_Uniwell_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Forces the sheet fully open when shown so it never sits half-collapsed; if the sheet
            // view is not found, the default state stays.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * Tells the view model before the base class handles the dismissal, whichever way the sheet
     * was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * Logs on every resume, so coming back to this sheet logs the shown event again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.analytics.logEvent(
            when (viewModel.feature) {
                Feature.Tracker -> Event.TrackerSatisfactionShown
                Feature.MealPlan -> Event.MealPlanSatisfactionShown
            }
        )
    }

    /**
     * Built lazily on first use in onViewCreated, once the binding exists; array order sets the
     * rating value.
     */
    val rateViews: Array<ImageView> by lazy {
        arrayOf(
            binding.rateImageView1,
            binding.rateImageView2,
            binding.rateImageView3,
            binding.rateImageView4,
            binding.rateImageView5
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = when (args.feature) {
            Feature.Tracker -> requireContext().getString(R.string.generic_rate_how_your_weight_tracking)
            Feature.MealPlan -> requireContext().getString(R.string.generic_rate_how_your_meal_plan)
            else -> ""
        }

        // Index is zero-based, so the third image (i = 2) sends rating 3.
        rateViews.forEachIndexed { i, imageView ->
            imageView.setOnClickListener {
                viewModel.onRateClicked(i + 1)
            }
        }

        binding.closeTextView.setOnClickListener {
            viewModel.onClose()
        }

        // Set here so onResume and the view model's handlers see the chosen feature.
        viewModel.feature = args.feature

        viewModel.dialogVisible.observe(viewLifecycleOwner) { visible ->
            if (!visible) dismiss()
        }

        // Sends the args feature and the emitted rating to the feedback form.
        viewModel.ratingRequests.observe(viewLifecycleOwner) { featureAndRating ->
            findNavController().navigate(
                R.id.action_trackersSatisfaction_to_feedbackForm,
                bundleOf(
                    "feature" to args.feature,
                    "rating" to featureAndRating.rating
                )
            )
        }

        // Collected only while the view lifecycle is active; ratings other than 5 do nothing here.
        viewModel.ratingFlow.onEach { featureAndRating ->
            if (featureAndRating.rating == 5) {
                // Closes the sheet first: popped after the thank-you dialog, it would take that dialog with it.
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.cylaRexCompleteDialog,
                    bundleOf(
                        "feature" to args.feature,
                        "rating" to featureAndRating.rating
                    )
                )
            }
        }.launchIn(viewLifecycle)

    }

}
