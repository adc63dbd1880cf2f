/*
 * Shows the welcome screen: an auto-advancing pager of onboarding pages with a tab indicator, two
 * buttons that both lead to login, and legal links. A single coroutine in `job` drives the
 * auto-advance; it is started in onResume and when page 0 is selected, and cancelled in onPause
 * and when page 1 is selected. Each launch cancels the previous job first, so at most one loop
 * moves the pager. The view model's purchase flows are collected for the view's lifetime only.
 */
package com.veltelio.uniwell.presentation.login.fragments

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import app.dialog.BaseFragment
import base.viewBinding
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FWelcomeLoginBinding
import com.veltelio.uniwell.presentation.login.adapter.controller.WelcomeOnboardingController
import com.google.android.material.tabs.TabLayoutMediator
import app.preferences2.ValueHolder
import app.analytics.events2.SignUpShownEvent
import reactivecircus.flowbinding.viewpager2.pageSelections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import legal.setLegalText
import links.WellbuxTabDeepLink
import login.SettingsDirections
import onboarding.onboardingPages
import fragment.lifecycle.viewLifecycle
import app.login4.WelcomeLoginViewModel
import app.ui2.disableOverScroll
import app.ui2.setTouchListener

class WelcomeLoginFragment(
    internal val analytics: Analytics,
    private val deepLinkManager: ValueHolder
) : BaseFragment(R.layout.f_welcome_login), View.OnTouchListener {
    private val binding by viewBinding(FWelcomeLoginBinding::bind)
    internal val viewModel: WelcomeLoginViewModel by viewModels()

    private val onboardingController = WelcomeOnboardingController()

    /**
     * Holds the running auto-switch coroutine, or null before the first launch; cancel it before
     * replacing it.
     */
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate where the pending link has this type, and nothing here
        // clears it.
        if (deepLinkManager.pending is WellbuxTabDeepLink) {
            navigateTo(SettingsDirections.go_to_settings_wellbux(), null)
        }
    }

    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun onPause() {
        // Cancelling before super stops the loop from moving the pager while the screen is paused.
        job?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.pager.requestLayout()

        job?.cancel()
        // Restarts from whatever page is shown, because the loop reads currentItem when it begins.
        job = viewLifecycle.launch(block = autoSwitch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent(SignUpShownEvent)

        with(binding.pager) {
            adapter = onboardingController.adapter
            // The empty tab callback leaves the tabs bare, so the mediator only keeps the
            // indicator in step with the pager.
            TabLayoutMediator(binding.indicator, this, { _,_ -> }).attach()

            disableOverScroll()
            // Auto-switching restarts on the first page and stops on the second.
            pageSelections()
                .onEach { position ->
                    when (position) {
                        // This also fires when the loop wraps back to 0, which replaces the
                        // running loop with a fresh one.
                        0 -> {
                            job?.cancel()
                            job = viewLifecycle.launch(block = autoSwitch)
                        }
                        // With the pager on page 0, the loop moves to page 1 after 5000 ms, and
                        // that selection then stops it.
                        1 -> {
                            job?.cancel()
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewLifecycle)

            setTouchListener(this@WelcomeLoginFragment)
        }

        // Both buttons open the same login destination.
        binding.loginButton.setThrottledClickListener {
            navigateTo(WelcomeLoginFragmentDirections.go_to_login(), null)
        }
        binding.getStartedButton.setThrottledClickListener {
            navigateTo(WelcomeLoginFragmentDirections.go_to_login(), null)
        }
        // Pages are supplied after the adapter is attached to the pager, so the pager shows them
        // once the data arrives.
        onboardingController.setData(onboardingPages)

        binding.legalInfoView.setLegalText(
            onPrivacyClick = {
                navigateTo(WelcomeLoginFragmentDirections.show_privacy(), null)
            },
            onTosClick = {
                navigateTo(WelcomeLoginFragmentDirections.show_terms(), null)
            },
            onFlagClick = { flag ->
                toast(flag)
            }
        )

        // Unlike the flow below, this is not gated by flowWithLifecycle, so it collects for as
        // long as the view lifecycle scope lives.
        viewModel.purchaseState.onEach { action ->
            action.whenAvailable(onResponse = {
                if (float10Flags.isEnabled()) toast(R.string.floatPurchaseReceived)
            }, onError = {
                if (float10Flags.isEnabled()) toast(R.string.floatPurchaseError)
            })
        }.launchIn(viewLifecycle)

        // flowWithLifecycle collects only while the view is at least STARTED, so dialogs are not
        // shown from the background.
        viewModel.purchases.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { action ->
            showDevFlowDialog(action)
        }.launchIn(viewLifecycle)
    }

    // Touches are consumed while the pager is being fake-dragged.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?) = binding.pager.isFakeDragging

    // Periodically advances to the next onboarding page, wrapping around at the end.
    private val autoSwitch: suspend CoroutineScope.() -> Unit
        get() = {
            try {
                var toPosition = binding.pager.currentItem
                while (true) {
                    // delay is where cancellation lands; the catch below swallows it so the loop
                    // ends without an error.
                    delay(5000)

                    toPosition += 1
                    // With 3 pages, position 2 becomes 3, which is not below the size, so it
                    // resets to 0.
                    if (toPosition >= onboardingPages.size) {
                        toPosition = 0
                    }
                    binding.pager.setCurrentItem(toPosition, true)
                }
            } catch (e: CancellationException) {
                //ignored
            }
        }
}
