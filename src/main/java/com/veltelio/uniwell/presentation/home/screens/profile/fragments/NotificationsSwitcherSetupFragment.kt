/*
 * Shows a reminder toggle list for the MealsWithWaterSwitcher screen type. The fragment starts the
 * view model with that type and the reminder type from its navigation arguments. It then gives the
 * list to an epoxy controller, whose switch callback sends each toggle back to the view model.
 * Three view-model streams are collected, each through a collector object that gets this fragment:
 * UI state, loading, and hasChanges paired with isProcessing.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import app.article.epoxy.ClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FNotificationsSetupBinding
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import customentry.DispatchingClickListener
import app.profile.nav.NotificationsSwitcherAlphaCollector
import app.profile.nav.NotificationsSwitcherEventCollector
import app.profile.nav.NotificationsSwitcherSetupArgs
import app.profile.nav.NotificationsSwitcherStateCollector
import app.notifications3.ReminderSetupViewModel

class NotificationsSwitcherSetupFragment : BaseFragment(R.layout.f_notifications_setup) {

    private val argsLazy by navArgs<NotificationsSwitcherSetupArgs>()
    val viewModelProvider by viewModels<ReminderSetupViewModel>()
    val binding by viewBinding(FNotificationsSetupBinding::bind)
    /**
     * Set in onCreate, so it runs before onViewCreated reads it. The same controller is reused
     * when the view is rebuilt.
     */
    lateinit var controller: ReminderScheduleController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = ReminderScheduleController(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.notifications)

        val viewModel = viewModelProvider
        val args = argsLazy
        // Runs again each time the view is recreated. The screen type is fixed here, and only the
        // reminder type comes from the arguments.
        viewModel.init(null, NotificationsSetupScreenType.MealsWithWaterSwitcher, args.remindersType)
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 5))
        binding.recyclerView.adapter = controller.adapter
        controller.switchListener = viewModel::onToggleReminder
        binding.titleText.setOnClickListener(ClickListener(this, 2))

        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(NotificationsSwitcherStateCollector(this))
            .launchIn(lifecycleScope)
        // Unlike uiState, which is collected while the view is at least started, loading is
        // collected only while resumed. Collection stops on pause and restarts on resume.
        viewModel.loading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(NotificationsSwitcherEventCollector(this))
            .launchIn(lifecycleScope)
        // combine emits once both flows have emitted, then on every later change of either,
        // passing the latest pair to the collector.
        viewModel.hasChanges.combine(viewModel.isProcessing, NotificationsSwitcherAlphaCollector(this))
            .flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(lifecycleScope)
    }

    override fun applyInsets(insets: Insets) {
        // Only the top inset is applied as padding, so the toolbar content sits below it. The
        // other sides keep their padding.
        binding.toolbar.updatePadding(top = insets.top)
    }
}
