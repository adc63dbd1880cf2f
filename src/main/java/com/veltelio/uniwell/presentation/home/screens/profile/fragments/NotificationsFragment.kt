/*
 * Shows the reminder settings list and sends taps on its items to the matching setup screens. The
 * view model's items flow into SettingsController.setData, and the controller's adapter drives the
 * list. The controller reports taps by item id to onItemClicked, which builds a navigation action
 * and hands it to navigateTo. Analytics arrives through the constructor rather than a no-argument
 * one, so the system can recreate this fragment only through a FragmentFactory that supplies it.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.databinding.FSettingsBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import app.profile.nav.ActionNotificationsFragmentToNotificationsSetupFragment
import app.profile.nav.ActionNotificationsToSwitcherSetup
import profile.viewmodel.ProfileGoalsViewModel

class NotificationsFragment(private val analytics: Analytics) : BaseFragment(R.layout.f_settings) {
    private val viewModel: ProfileGoalsViewModel by viewModels()
    private val binding by viewBinding(FSettingsBinding::bind)

    /**
     * Created once per fragment instance, but its adapter and click callback are attached again on
     * each view creation.
     */
    private val settingsController = SettingsController()

    override fun applyInsets(insets: Insets) {
        // Only the top inset is applied, and it goes to the root rather than the toolbar.
        binding.root.updatePadding(top = insets.top)
    }

    override fun onResume() {
        super.onResume()
        analytics.log(Event.NotificationsSettingsShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.reminder_settings_title)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        with(binding.list) {
            adapter = settingsController.adapter

            with(settingsController) {
                // A method reference, so the controller calls back into this fragment with the
                // clicked item's id.
                onItemClickListener = ::onItemClicked
            }
        }

        // Each emission replaces the controller's whole data set.
        viewModel.items.onEach(settingsController::setData).launchIn(viewLifecycle)
    }

    private fun onItemClicked(itemId: Int) {
        // Both known ids pass SETTINGS as the source. The workout item opens the setup screen with
        // AltReminderType and the Workout screen type, and the meal item opens the switcher setup
        // with MealReminderType(true). Any other id yields null, so the ?.let below skips
        // navigation.
        when (itemId) {
            R.id.workout_reminder_item -> ActionNotificationsFragmentToNotificationsSetupFragment(ReminderType.AltReminderType, NotificationsEvents.ParamValue.Source.SETTINGS, NotificationsSetupScreenType.Workout)
            R.id.meal_reminders_item -> ActionNotificationsToSwitcherSetup(ReminderType.MealReminderType(true), NotificationsEvents.ParamValue.Source.SETTINGS)
            else -> null
        }?.let { navigateTo(it, null) }
    }
}
