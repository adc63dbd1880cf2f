/*
 * Wires the star icons and three feedback view-model flows (rating, result and error) to helper
 * collectors. All three collections stop with the view lifecycle. Each star listener gets the
 * star's position. The snackbar field holds any shown snackbar so it can be dismissed when the
 * view goes away.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.dialog.BaseBottomSheetFragment
import app.galdara.FeedbackClickListener
import app.galdara.FeedbackErrorCollector
import app.galdara.FeedbackSubmitCollector
import app.galdara.RatingStarsCollector
import app.module.AudioPlayerManager
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.R
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lesson.viewmodel.GaldaRaFeedbackViewModel

/**
 * Bottom sheet asking for a star rating of the audio lesson that the shared player holds. A tap on
 * a star rates the lesson; a low score opens the rate screen, a failure shows an error.
 */
class GaldaRaFeedbackDialog(internal val viewModel: AudioPlayerManager) :
    BaseBottomSheetFragment(R.layout.d_galda_ra_feedback) {

    internal val feedbackViewModel by viewModels<GaldaRaFeedbackViewModel>()
    internal var snackbar: Snackbar? = null

    /**
     * Re-read on every access. requireView() throws if no view exists, and only ImageView children
     * of rating_stars count, in layout order.
     */
    internal val iconViews: List<ImageView>
        get() = requireView().requireViewById<ViewGroup>(R.id.rating_stars).children.filterIsInstance<ImageView>().toList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index is zero-based, so the first star passes 0 and the fifth passes 4.
        iconViews.forEachIndexed { index, star -> star.setOnClickListener(FeedbackClickListener(this, index, 0)) }
        // A new collector is made for each emission, bound to this dialog.
        feedbackViewModel.ratingFlow.onEach { RatingStarsCollector(this).emit(it) }.launchIn(viewLifecycle)
        feedbackViewModel.resultFlow.onEach { FeedbackSubmitCollector(this).emit(it) }.launchIn(viewLifecycle)
        feedbackViewModel.errorFlow.onEach { FeedbackErrorCollector(this).emit(it) }.launchIn(viewLifecycle)
    }

    override fun onDestroyView() {
        // Dismisses any shown snackbar before the view is torn down.
        snackbar?.dismiss()
        super.onDestroyView()
    }
}
