/*
 * Builds a radio group at runtime from the view model's language options, and writes each choice
 * the user makes back to the view model. The same view setup wires the three legal links and logs
 * a screen-view event. It also collects two view-model flows: one navigates up and the other
 * recreates the activity. Every collector runs in the view lifecycle scope, so it stops when the
 * view is destroyed.
 */
package com.veltelio.uniwell.presentation.localization.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FLanguageBinding
import app.ui2.languageStringResId
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import app.model5.Language
import reactivecircus.flowbinding.android.widget.checkedChanges
import app.ui.extensions.setLegalText
import app.language.LanguageViewModel
import android.net.Uri
import app.dashboard.ClickAction
import app.ui2.hideKeyboard
import app.ui2.openCustomTab

class LanguageFragment(
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_language) {

    // region Properties

    internal val viewModel by viewModels<LanguageViewModel>()

    private val binding by viewBinding(FLanguageBinding::bind)

    // endregion

    // region Life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.setOnClickListener { onBackRequested() }
        }

        // One radio button per language; the button id is the language's index
        viewModel.languageOptions.forEachIndexed { index, language ->
            val languagesGroup = binding.languagesGroup
            val button = LayoutInflater.from(languagesGroup.context)
                .inflate(R.layout.item_language_radio_button, languagesGroup, false) as RadioButton
            // Ids run from 0 to n-1 by option index. The change handler finds a button by this id,
            // but reads the Language from its tag.
            button.id = index
            button.tag = language
            button.text = getString(languageStringResId(language))
            // The button is checked before it is added, so the group picks up the current
            // selection as it adds the button.
            button.isChecked = viewModel.selectedLanguage == language
            binding.languagesGroup.addView(button)
        }

        // skipInitialValue drops the checked id that is emitted when collection starts. Only user
        // changes reach the view model, so building the view does not write the selection back.
        binding.languagesGroup.checkedChanges()
            .skipInitialValue()
            .onEach { checkedId ->
                val button = binding.languagesGroup.requireViewById<RadioButton>(checkedId)
                // requireViewById throws if no child has checkedId.
                viewModel.selectedLanguage = button.tag as Language
            }
            .launchIn(viewLifecycleScope)

        binding.legalInfoView.setLegalText(
            { openTermsOfUse() },
            { openPrivacyPolicy() },
            { openSubscriptionTerms() }
        )

        // Any emission navigates up, and its value is ignored.
        viewModel.mainNavigationFlow
            .onEach { findNavController().navigateUp() }
            .launchIn(viewLifecycleScope)

        // An emission recreates the whole activity instead of navigating.
        viewModel.fastingNavigationFlow
            .onEach { requireActivity().recreate() }
            .launchIn(viewLifecycleScope)

        analytics.logEventWithParams(
            Event.LanguageScreenViewed,
            mapOf("source" to Event.SourceValue.Onboarding)
        )
    }

    // endregion

    // region Legal links: each page opens under the docs base URL in a custom tab, as on the legal
    // docs screen (terms 2132019729, privacy 2132019120, subscription terms 2132019663).

    private fun openTermsOfUse() = openLegalPage(R.string.legal_terms_of_service_page)

    /**
     * Unlike the other two links, this one goes through ClickAction rather than openLegalPage, so
     * the keyboard is not hidden here.
     */
    private fun openPrivacyPolicy() {
        ClickAction(this, 7).invoke()
    }

    private fun openSubscriptionTerms() = openLegalPage(R.string.legal_subscription_terms_page)

    /**
     * page is a string resource id. Its text is resolved together with the docs base URL string
     * before the result is parsed as a Uri.
     */
    private fun openLegalPage(page: Int) {
        requireView().hideKeyboard()
        val uri = Uri.parse(localizationProvider.resolveString(getString(R.string.legal_docs_base_url), getString(page)))
        requireContext().openCustomTab(uri)
    }

    // endregion
}
