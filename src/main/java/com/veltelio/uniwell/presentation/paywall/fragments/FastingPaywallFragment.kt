/*
 * Hosts the fasting paywall as a Compose view created in onCreateView, and passes the whole
 * fragment into the content rather than separate values.
 */
package com.veltelio.uniwell.presentation.paywall.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import navigation.FastingPaywallArgs
import theme.PaywallTheme
import analytics.Analytics
import viewmodels.FastingPaywallViewModel

/**
 * Shows the fasting paywall. The screen body is pure Compose — see [FastingPaywallContent].
 */
class FastingPaywallFragment(private val analytics: Analytics) : BaseFragment(lightStatusBar = false) {
    /**
     * Scoped to this fragment, so it survives configuration changes and is cleared when the
     * fragment is destroyed for good.
     */
    private val viewModel by viewModels<FastingPaywallViewModel>()
    private val navArgs by navArgs<FastingPaywallArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Runs each time the view is recreated. PaywallTheme wraps the content so its styling
        // applies throughout.
        setContent {
            PaywallTheme {
                FastingPaywallContent(fragment = this@FastingPaywallFragment)
            }
        }
    }
}
