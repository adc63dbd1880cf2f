package com.veltelio.uniwell.presentation.paywall.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.PaywallType
import navigation.PaywallResolverArgs
import navigation.PaywallRoute
import viewmodels.PaywallResolverViewModel

/**
 * Invisible fragment. Waits for the paywall type from the view model and then
 * navigates on to the paywall.
 */
class PaywallResolverFragment : BaseFragment(lightStatusBar = true) {

    private val viewModel by viewModels<PaywallResolverViewModel>()
    private val navArgs by navArgs<PaywallResolverArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.type
            .onEach { type ->
                val action = if (type == PaywallType.Fasting) {
                    PaywallRoute(navArgs.origin)
                } else {
                    PaywallRoute(navArgs.origin)
                }
                // Navigates once for every type emitted while the view exists; collection stops
                // when viewLifecycle ends with the view.
                navigate(action, null)
            }
            .launchIn(viewLifecycle)
    }
}
