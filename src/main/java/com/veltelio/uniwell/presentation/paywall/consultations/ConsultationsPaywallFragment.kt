/*
 * Hosts the consultations paywall as a Compose screen with the bottom bar hidden. The view model
 * is scoped to this fragment and, like the navigation arguments, is internal so the content and
 * collector classes in this package can read them. onCreateView creates a ComposeView, wraps it in
 * the app theme, builds a ConsultationsPaywallContent from the fragment and that view, and invokes
 * it at once.
 */
package com.veltelio.uniwell.presentation.paywall.consultations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.dialog.BaseFragment
import app.paywall.consultations.ConsultationsPaywallFragmentArgs
import app.paywall.consultations.ConsultationsPaywallViewModel
import theme.UniwellThemeContainer

class ConsultationsPaywallFragment(
    private val analytics: Analytics
) : BaseFragment(isBottomBarVisible = false) {

    internal val viewModel: ConsultationsPaywallViewModel by viewModels()
    internal val args by navArgs<ConsultationsPaywallFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer {
                    ConsultationsPaywallContent(
                        fragment = this@ConsultationsPaywallFragment,
                        composeView = this@apply
                    )()
                }
            }
        }
    }
}
