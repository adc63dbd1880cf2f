/*
 * Shows a full-screen onboarding dialog about notifications, and logs a shown event with the
 * onboarding source once its view is created. The toolbar's navigation button dismisses the dialog
 * directly. A permission result instead goes through the view model's skip handler, with dismiss
 * passed as the callback. Detaching reports the current destination as complete to the shared flow
 * coordinator, unless the activity is only being recreated.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import analytics.Analytics
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FOnboardingNotificationRequestBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import app.analytics.events2.NotificationFactShown
import android.os.Bundle
import android.view.View
import popup.UserFlowCoordinator
import app.notifications3.OnboardingNotificationRequestViewModel
import app.ui.epoxy.ClickHandler

class OnboardingNotificationRequestFragment(
    internal val analytics: Analytics,
    private val userFlowCoordinator: UserFlowCoordinator,
) : BaseDialogFragment(R.layout.f_onboarding_notification_request) {

    private val viewModel by viewModels<OnboardingNotificationRequestViewModel>()

    private val binding by viewBinding(FOnboardingNotificationRequestBinding::bind)

    override fun getTheme() = R.style.ThemeOverlay_FullScreen

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The granted flag is ignored, so granted and denied results
     * both go to requestNotificationPermission.
     */
    internal val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        requestNotificationPermission()
    }

    override fun onInsetsApplied(insets: Insets) {
        with(binding) {
            // The toolbar takes the top system inset and the bottom layout takes the bottom inset,
            // so neither sits under the system bars.
            toolbar.updatePadding(top = insets.top)
            linearLayout.updatePadding(bottom = insets.bottom)
        }
    }

    fun requestNotificationPermission() {
        // Dismiss is handed to the view model as the onSkip callback, so the view model decides
        // whether and when the dialog closes.
        viewModel.onSkipClicked(onSkip = { dismiss() })
    }


    override fun onDetach() {
        super.onDetach()
        // A null activity makes the check true, so the destination is still completed. During a
        // configuration change it is skipped, so the recreated fragment does not advance the flow.
        if (activity?.isChangingConfigurations != true) userFlowCoordinator.completeCurrentDestination()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
            titleText.setOnClickListener(ClickHandler(this@OnboardingNotificationRequestFragment, 1))
            subtitleText.setOnClickListener(ClickHandler(this@OnboardingNotificationRequestFragment, 1))
        }

        // Logged on every view creation, including when a configuration change recreates the view.
        analytics.logEvent(NotificationFactShown, mapOf("source" to Event.SourceValue.Onboarding))
    }
}
