/*
 * Shows achievement info as a list in a bottom sheet whose dialog height is limited by
 * setMaxHeightPercent. Each time the view is created, the close icon and the list adapter are
 * wired, the view model's info state is pushed into the controller for as long as the view
 * lifecycle lasts, and an awards-article analytics event is logged.
 */
package com.veltelio.uniwell.presentation.achievements.fragments.dialog

import achievements.AchievementsInfoViewModel
import analytics.Analytics
import app.analytics.events2.AwardsArticleShown
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui2.setMaxHeightPercent
import androidx.fragment.app.viewModels
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DAchievementsInfoBinding
import com.veltelio.uniwell.presentation.achievements.adapter.controller.AchievementsInfoController
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AchievementsInfoBottomSheetFragment(
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_achievements_info){
    private val binding by viewBinding(DAchievementsInfoBinding::bind)
    
    private val viewModel by viewModels<AchievementsInfoViewModel>()

    /**
     * One controller lives as long as the fragment; its adapter is attached to the list in
     * onViewCreated, and each new state replaces the controller's data.
     */
    private val controller = AchievementsInfoController()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setMaxHeightPercent(SheetHeightPercent, 3, requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = controller.adapter

        // The collection is scoped to viewLifecycle rather than the fragment, so a recreated view
        // starts a fresh collection.
        viewModel.infoStateFlow
            .onEach { controller.setData(it) }
            .launchIn(viewLifecycle)

        // This runs on every view creation, so a recreated view logs the event again.
        analytics.log(AwardsArticleShown.instance)
    }

    companion object {
        private const val SheetHeightPercent = 0.9f
    }
}
