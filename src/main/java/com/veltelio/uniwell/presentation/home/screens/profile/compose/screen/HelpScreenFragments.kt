package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.runtime.Composable
import app.compose.host.ComposeFragment

/** The reorganized help screen's destination (settings' actionSettingsFragmentToHelpScreen). */
class HelpScreenFragment : ComposeFragment() {
    @Composable
    override fun renderContent() = HelpScreen()
}

/** The destination the help screen opens when the person has no subscription to manage (next_destination_refresh). */
class NoSubscriptionScreenFragment : ComposeFragment() {
    @Composable
    override fun renderContent() = NoSubscriptionScreen()
}

/** The support screen that the help screen's contact row opens (next_destination_help). */
class SupportScreenFragment : ComposeFragment() {
    @Composable
    override fun renderContent() = SupportScreen()
}

/** The legal documents list that the help screen's "Legal docs" row opens (its view model's cancelState). */
class LegalDocsScreenFragment : ComposeFragment() {
    @Composable
    override fun renderContent() = LegalDocsScreen()
}
