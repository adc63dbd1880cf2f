package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.profile.nav.GoalDescriptionDialogArgs
import app.model2.AchievementResult
import app.ui2.loadImage
import app.ui2.setMaxHeightPercent
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DGoalInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import profile.viewmodel.GoalDescriptionViewModel

class GoalDescriptionDialog(
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_goal_info) {

    internal val args: GoalDescriptionDialogArgs by navArgs()

    private val viewModel: GoalDescriptionViewModel by viewModels()

    internal val binding by viewBinding(DGoalInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated so the load runs once per fragment
        // instance, not again each time the view is recreated.
        viewModel.start(args.badgeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).setMaxHeightPercent(1.0f, 3, requireActivity())

        // The icon and the label both close the sheet by popping the back stack, which also
        // dismisses the dialog.
        binding.secondaryIconView.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.labelView.setOnClickListener {
            findNavController().popBackStack()
        }

        // Fires on every dismissal, whether by the close icon, the label, a swipe or a tap
        // outside, so listeners of this result learn of each close; the fragment's own dismiss
        // handling, which this listener replaces, then removes the sheet.
        dialog?.setOnDismissListener {
            setFragmentResult(DIALOG_ON_DISMISS_CALLBACK, bundleOf())
            onDismiss(it)
        }

        // Collected on the view lifecycle so binding is never touched after the view is destroyed.
        viewModel
            .goalState
            .onEach { goal -> binding.bindGoal(goal) }
            .launchIn(viewLifecycle)
    }

    /** Shows the loaded goal (an AchievementResult; null while loading): its badge, title and text, and reports it. */
    private fun DGoalInfoBinding.bindGoal(goal: Any?) {
        val value = goal as? AchievementResult ?: return
        analytics.track(Event.GoalShown, mapOf("goalNumber" to value.index))
        badgeView.loadImage(value.image.orEmpty())
        footerView.text = value.title
        valueView.text = value.subTitle
    }

    companion object {
        /** The fragment result key sent on every dismissal of this sheet. */
        const val DIALOG_ON_DISMISS_CALLBACK = "DIALOG_ON_DISMISS_CALLBACK"
    }
}
