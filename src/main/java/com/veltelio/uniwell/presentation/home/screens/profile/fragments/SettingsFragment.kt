/*
 * Shows the settings screen as a list driven by SettingsController, whose rows come from the view
 * model's settingsItemsState flow. Toast, navigation and help-link emissions from the view model
 * are handled as they arrive, with each navigation or help value passed to a newly built
 * collector. Row taps come back through the controller's callbacks to onItemClicked, which logs a
 * ProfileEvent and then navigates, opens a dialog or does nothing. The screen-shown event is
 * reported on every resume, not only when the view is first created.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSettingsBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import app.dialogs.InfoActionDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import app.profile.nav.ActionSettingsToNavRateUs
import app.profile.nav.ActionSettingsToNotifications
import app.profile.nav.SettingsDestinationCollector
import app.profile.nav.SettingsSupportLinkCollector
import app.profile.nav.ViewModelLaunchFunction
import profile.ProfileEvent
import profile.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment(R.layout.f_settings) {

    private val binding by viewBinding(FSettingsBinding::bind)
    internal val viewModel: SettingsViewModel by viewModels()
    internal val settingsController = SettingsController()

    /**
     * Only the top inset is applied as padding, so the content clears the status bar; the other
     * edges keep their layout padding.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    override fun onResume() {
        super.onResume()
        // This runs again whenever the fragment resumes, for example after returning from the
        // notifications screen, so ScreenShown can be logged several times for one visit.
        viewModel.onEvent(ProfileEvent.ScreenShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            list.adapter = settingsController.adapter
            settingsController.onItemClickListener = ::onItemClicked
            settingsController.onRiskLabelHelpClicked = { showRiskScoreHelpDialog() }
        }
        with(viewModel) {
            // Every emitted list replaces the controller's data as a whole.
            settingsItemsState.onEach { settingsController.setData(it) }.launchIn(viewLifecycleScope)
            toastFlow.onEach { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                .launchIn(viewLifecycleScope)
            navigationFlow.onEach { SettingsDestinationCollector(this@SettingsFragment).emit(it) }.launchIn(viewLifecycleScope)
            helpFlow.onEach { SettingsSupportLinkCollector(this@SettingsFragment).emit(it) }.launchIn(viewLifecycleScope)
        }
    }

    /**
     * Example: tapping the rate-us row logs RateUsClick with the Settings source and then opens
     * rate-us with RateUsSource.Settings. Unmatched ids fall through to else and are ignored.
     */
    private fun onItemClicked(itemId: Int) {
        when (itemId) {
            MEAL_PLAN_CLICK_ID -> viewModel.logMealPlanClick()
            R.id.option_account -> navigateTo(ActionOnlyNavDirections(R.id.action_settings_option_1), null)
            R.id.option_about -> navigateTo(ActionOnlyNavDirections(R.id.action_settings_option_2), null)
            NOTIFICATION_CLICK_ID -> {
                viewModel.onEvent(ProfileEvent.NotificationsClick)
                navigateTo(ActionSettingsToNotifications(Event.SourceValue.Profile), null)
            }

            RATE_US_CLICK_ID -> {
                viewModel.onEvent(ProfileEvent.RateUsClick(Event.SourceValue.Settings))
                navigateTo(ActionSettingsToNavRateUs(RateUsSource.Settings), null)
            }

            CONTACT_SUPPORT_CLICK_ID -> viewModel.onEvent(ProfileEvent.HelpClick)
            LOGOUT_CLICK_ID -> {
                // LogoutClick is logged when the row is tapped, before the dialog is confirmed, so
                // it counts taps rather than completed logouts.
                viewModel.onEvent(ProfileEvent.LogoutClick)
                InfoActionDialogFragment().apply {
                    onConfirm = ViewModelLaunchFunction(viewModel)
                }.show(childFragmentManager, null)
            }

            else -> Unit
        }
    }

    /** The risk label's help opens the risk user help sheet, as the home popup does. */
    private fun showRiskScoreHelpDialog() {
        navigateTo(ActionOnlyNavDirections(R.id.action_global_risk_user_help), null)
    }

    /**
     * These aliases are matched in the same when block as direct R.id references. Each id must
     * stay distinct, because only the first matching branch runs.
     */
    companion object {
        private const val MEAL_PLAN_CLICK_ID = R.id.optionMealPlan
        private const val NOTIFICATION_CLICK_ID = R.id.option_notifications
        private const val RATE_US_CLICK_ID = R.id.option_rate_us
        private const val CONTACT_SUPPORT_CLICK_ID = R.id.option_help
        private const val LOGOUT_CLICK_ID = R.id.optionLogout
    }
}
