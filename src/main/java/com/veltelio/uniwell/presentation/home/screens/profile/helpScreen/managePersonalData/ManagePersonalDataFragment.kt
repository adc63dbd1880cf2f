/*
 * Hosts the personal-data management screen in a Compose view and turns one-shot events from
 * ManagePersonalDataViewModel into snackbars. The Compose content reads the view model's state and
 * sends clicks back to it, while onViewCreated collects the event flow for the lifetime of the
 * view. Each event carries its own analytics callback, which the handler calls just before it
 * shows the matching snackbar.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.UiText
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.UniwellThemeContainer

class ManagePersonalDataFragment : BaseFragment() {

    internal val viewModel: ManagePersonalDataViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            UniwellThemeContainer {
                ScreenContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED, so no snackbar is shown on a
        // stopped screen. Events are not taken from the view model's channel until collection
        // resumes.
        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { event ->
            handleViewModelEvent(event)
        }.launchIn(viewLifecycle)
    }

    private fun handleViewModelEvent(event: ManagePersonalDataViewModel.Event) = when (event) {
        is ManagePersonalDataViewModel.Event.SuccessSnackbar -> {
            event.trackSnackbarShownAnalyticsEvent.invoke()
            showSnackbarNoRetry(message = UiText.Resource(R.string.lbl_ok_exclamation))
        }
        is ManagePersonalDataViewModel.Event.LimitExceededSnackbar -> {
            event.trackSnackbarShownAnalyticsEvent.invoke()
            // The day count is both the plural selector and the format argument. In English, 1
            // picks the singular form and shows 1, and 5 picks the plural form and shows 5.
            val actionText = requireContext().resources
                .getQuantityString(R.plurals.lbl_personal_data_manage_snackbar_after_request_body, event.remainingDays, event.remainingDays)
            showSnackbarMessage(message = UiText.Simple(actionText))
        }
        is ManagePersonalDataViewModel.Event.NoInternetSnackbar -> {
            event.trackSnackbarShownAnalyticsEvent.invoke()
            // retryAction is a suspend function, so it is launched in the fragment's
            // lifecycleScope. It reruns the whole request, which shows the loader again.
            showRetrySnackbarResource(
                actionResId = R.string.lbl_ok_excla,
                messageResId = R.string.lbl_personal_data_manage_snackbar_error_body2,
                retryAction = { lifecycleScope.launch { event.retryAction() } }
            )
        }
        is ManagePersonalDataViewModel.Event.UnknownErrorSnackbar -> {
            event.trackSnackbarShownAnalyticsEvent.invoke()
            showSnackbar(R.string.lbl_something_went_wrong)
        }
    }
}
