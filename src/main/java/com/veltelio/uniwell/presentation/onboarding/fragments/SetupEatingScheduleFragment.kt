/*
 * Hosts a full-screen Compose screen for setting an eating schedule. Each view model event leads
 * to dismissing the dialog and possibly queueing a notification permission popup. Events are only
 * collected while the fragment is resumed, and screen-shown tracking fires on every resume. Every
 * branch of the event handling dismisses the dialog. onDetach then completes the current
 * destination in the shared coordinator, unless the activity is changing configurations.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.R
import app.dialog.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.extensions.shouldShowNotificationRationale
import popup.PopupEvent
import popup.UserFlowCoordinator
import fragment.lifecycle.viewLifecycle
import theme.UniwellThemeContainer
import app.ui2.ResourceUtils
import app.notifications3.SetupEatingScheduleViewModel

class SetupEatingScheduleFragment(
    private val userFlowCoordinator: UserFlowCoordinator,
) : BaseDialogFragment() {

    internal val viewModel: SetupEatingScheduleViewModel by viewModels()

    override fun getTheme() = R.style.ThemeOverlay_Plans_Fullscreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is a ComposeView whose content receives this fragment itself rather than separate
        // state values.
        return ComposeView(inflater.context).apply {
            setContent {
                UniwellThemeContainer {
                    EatingScheduleContent(fragment = this@SetupEatingScheduleFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle pauses collection below RESUMED, so an event is never acted on while
        // the dialog is in the background. The event value is ignored and only triggers the
        // permission check.
        viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).onEach { dismissIfPermitted() }.launchIn(viewLifecycle)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background tracks the screen again.
        viewModel.trackScreenShown()
    }

    override fun onDetach() {
        super.onDetach()
        // A null activity makes the check true, so the destination is still completed. During a
        // configuration change it is skipped, so the recreated fragment does not advance the flow.
        if (activity?.isChangingConfigurations != true) userFlowCoordinator.completeCurrentDestination()
    }

    // Closes the dialog and, unless notifications are already enabled, may queue the notification permission popup.
    internal suspend fun dismissIfPermitted() {
        // Both conditions are read before any branch runs. requireContext and requireActivity
        // throw if the fragment is no longer attached at this point.
        val hasPermissions = ResourceUtils.areNotificationsEnabled(requireContext())
        val isRationaleRequired = requireActivity().shouldShowNotificationRationale()

        when {
            // Notifications already enabled: close without queueing any popup.
            hasPermissions -> dismiss()
            isRationaleRequired -> {
                // The dialog is marked as shown in this branch, even though this branch never
                // consults isCanShowNotificationsDialog.
                viewModel.setNotificationsDialogShown()
                dismiss()
                userFlowCoordinator.enqueueEvent(PopupEvent.SetNotificationPermissions)
            }
            // Without a rationale, the view model alone decides whether to queue the popup. For
            // example, with notifications off, no rationale and a false result here, control falls
            // to the plain dismiss below.
            viewModel.isCanShowNotificationsDialog() -> {
                dismiss()
                userFlowCoordinator.enqueueEvent(PopupEvent.SetNotificationPermissions)
            }
            else -> {
                dismiss()
            }
        }
    }
}
