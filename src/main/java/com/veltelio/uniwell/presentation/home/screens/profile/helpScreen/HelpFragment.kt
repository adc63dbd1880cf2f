/*
 * Runs the Help screen under the profile: a list of items whose taps log an analytics event and
 * then open a web page in a custom tab, open an email to support, navigate to the personal-data
 * screen or start a subscription-URL fetch in the view model. onViewCreated attaches the
 * controller's adapter and click listener, then collects the view model's items, loading state,
 * URL events and error events in viewLifecycle. URL and error events are only collected while the
 * view is at least STARTED.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.dialog.BaseFragment
import base.viewBinding
import app.ui2.openCustomTab
import browser.openEmail
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.HelpEvents.ParamValue.SupportLinkSource
import com.veltelio.uniwell.databinding.FSettingsBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import app.analytics.events2.SettingsHelpShownEvent
import app.analytics.events2.SupportLinkPressed
import app.viewmodel.factory.ViewModelFactory
import app.help.HelpViewModel
import app.help.NavigateToSubscriptionLambda
import app.help.ObserveLoadingLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.callbacks5.NavigationAction
import app.analytics.personaldata.ManagePersonalDataPressed
import legalevents.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import fragment.lifecycle.viewLifecycle

/**
 * The factory comes in through the constructor, so the host must create this fragment through a
 * FragmentFactory, including when it is recreated.
 */
class HelpFragment(viewModelFactory: ViewModelFactory) : BaseFragment(R.layout.fragment_help) {

    /**
     * Created on first access and scoped to this fragment; the factory is only used when no
     * instance exists yet.
     */
    val viewModel: HelpViewModel by viewModels { viewModelFactory }

    val binding by viewBinding(FSettingsBinding::bind)

    /**
     * Item ids not matched below are ignored.
     */
    private fun onItemClicked(itemId: Int) {
        when (itemId) {
            R.id.setting_privacy -> {
                viewModel.analytics.logEvent(AnalyticsEvent(PolicyType.PRIVACY_POLICY, EventScreen.SETTINGS))
                // Each policy link passes the app base URL and that page's path string to
                // localizationProvider.resolveString and opens the resulting Uri in a custom tab.
                requireContext().openCustomTab(
                    localizationProvider.resolveString(
                        getString(R.string.app_url),
                        getString(R.string.url_privacy)
                    ).toUri()
                )
            }

            R.id.setting_terms -> {
                viewModel.analytics.logEvent(AnalyticsEvent(PolicyType.TERMS_OF_SERVICE, EventScreen.SETTINGS))
                requireContext().openCustomTab(
                    localizationProvider.resolveString(
                        getString(R.string.app_url),
                        getString(R.string.url_terms)
                    ).toUri()
                )
            }

            R.id.setting_support -> {
                viewModel.analytics.logEvent(SupportLinkPressed(SupportLinkSource.Settings, null))
                // The support address is passed through localizationProvider.normalizeTag before
                // the email is opened.
                requireContext().openEmail(
                    localizationProvider.normalizeTag(getString(R.string.fastinggirl_support_email))
                )
            }

            R.id.setting_subscriptions -> {
                viewModel.analytics.logEvent(AnalyticsEvent(PolicyType.SUBSCRIPTION_TERMS, EventScreen.SETTINGS))
                requireContext().openCustomTab(
                    localizationProvider.resolveString(
                        getString(R.string.app_url),
                        getString(R.string.url_subscription_terms)
                    ).toUri()
                )
            }

            R.id.setting_refund -> {
                viewModel.analytics.logEvent(AnalyticsEvent(PolicyType.REFUND_POLICY, EventScreen.SETTINGS))
                requireContext().openCustomTab(
                    localizationProvider.resolveString(
                        getString(R.string.app_url),
                        getString(R.string.url_refund)
                    ).toUri()
                )
            }

            R.id.setting_manage_subscriptions -> {
                // A new fetch starts only once the previous one is no longer running
                if (viewModel.urlJob?.isActive == false) viewModel.urlJob =
                    viewModel.viewModelScope.launch {
                        // Launched in viewModelScope, so the fetch can outlive this fragment's
                        // view.
                        NavigateToSubscriptionLambda(viewModel)()
                    }
            }

            R.id.setting_manage_personal_data -> {

                viewModel.analytics.trackEvent(ManagePersonalDataPressed)
                // Passes null as the second argument to navigateTo.
                navigateTo(NavigationAction(R.id.action_helpFragment_to_managePersonalDataFragment), null)
            }
        }
    }

    /**
     * Only the top padding takes the inset; left, right and bottom keep their current values, so
     * repeated calls leave the top at the latest inset.
     */
    override fun applyInsets(insets: Insets) {
        with(binding.root) {
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
    }

    /**
     * Logs the shown event on every resume, including on return from a custom tab or the
     * personal-data screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.analytics.trackEvent(SettingsHelpShownEvent)
    }

    /**
     * Belongs to the fragment instance, not the view, so its adapter is reattached to the new list
     * each time the view is created.
     */
    val settingsController = SettingsController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.setting_help)
            toolbar.setNavigationOnClickListener { navigateUpOrFinish(this@HelpFragment) }

            list.adapter = settingsController.adapter
        }

        // Set after the adapter is attached, and before items are collected.
        settingsController.onItemClickListener = ::onItemClicked

        // Each emitted list is handed to the controller through setData.
        viewModel.items
            .onEach { settingsController.setData(it) }
            .launchIn(viewLifecycle)
        viewModel.loading
            .onEach(ObserveLoadingLambda(this))
            .launchIn(viewLifecycle)
        // flowWithLifecycle collects only while the view is at least STARTED and stops collecting
        // below it; each emitted string is parsed into a Uri and opened in a custom tab.
        viewModel.loadingEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { requireContext().openCustomTab(it.toUri()) }
            .launchIn(viewLifecycle)
        // Each emitted error is shown as a short toast, only while the view is at least STARTED.
        viewModel.errorEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            .launchIn(viewLifecycle)
    }

}
