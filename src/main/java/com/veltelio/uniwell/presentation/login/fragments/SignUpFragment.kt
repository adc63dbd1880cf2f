/*
 * Collects sign-up form input and passes each change to SignUpViewModel, then reflects the view
 * model's output back in the view. onViewCreated sets up the insets, the clickable legal links and
 * the numeric input filters. It starts one flow per input, each launched in the view lifecycle so
 * collection stops with the view. Numeric fields that don't parse are sent as zero. The view model
 * answers through state, which enables the button while not loading, plus validation events, error
 * toasts and a completion signal that navigates back.
 */
package com.veltelio.uniwell.presentation.login.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import app.locale.LocalizationProvider
import com.veltelio.uniwell.databinding.FSignUpBinding
import app.ui2.setSpanOnText
import app.ui2.buildSpannable
import app.dialog.viewBinding
import fragment.lifecycle.viewLifecycle
import app.dialog.BaseFragment
import input.filter.DecimalInputFilter
import app.text2.LinkClickableSpan
import com.veltelio.uniwell.presentation.login.viewmodel.SignUpViewModel
import com.unimeal.android.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.checkedChanges
import reactivecircus.flowbinding.android.widget.textChanges
import reactivecircus.flowbinding.material.tabSelections

class SignUpFragment(
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_sign_up) {

    companion object {

        /**
         * Fallback sent to the view model when a numeric field is empty or doesn't parse, e.g.
         * clearing "72" from current weight sends 0.0.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewId: Int = R.id.signUpFragment

    private val binding by viewBinding(FSignUpBinding::bind)

    /**
     * The owner is this fragment, so the view model outlives the view and keeps form state across
     * view recreation.
     */
    private val viewModel by viewModels<SignUpViewModel>(ownerProducer = { this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets are returned as they came, so they are not marked consumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            // Keeps the toolbar below the status bar
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }

        val linkTos = getString(R.string.login_screen_legal_tos)
        val linkPrivacy = getString(R.string.login_screen_legal_privacy_policy)
        // Both link labels are format arguments of the legal text, and the spans below find them
        // by that same text, so each label must appear in the formatted string for its link to
        // work.
        val legalText = getString(R.string.login_screen_legal_info, linkTos, linkPrivacy)

        // The zero highlight colour hides the highlight drawn on a pressed link. The movement
        // method is what lets the clickable spans receive taps.
        binding.legalsText.highlightColor = 0
        binding.legalsText.movementMethod = LinkMovementMethod.getInstance()
        binding.legalsText.text = legalText
            .buildSpannable(linkTos, ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan {
                    // The URL is resolved from the base URL and the page resource, then opened in
                    // an external viewer through ACTION_VIEW.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(localizationProvider.resolveString(getString(R.string.legal_docs_base_url), getString(R.string.legal_terms_of_service_page)))))
                })
            .apply {
                setSpanOnText(linkPrivacy, ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                    LinkClickableSpan {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(localizationProvider.resolveString(getString(R.string.legal_docs_base_url), getString(R.string.legal_privacy_policy_page)))))
                    })
            }

        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // All four numeric fields share one filter array, and the filter is limited to three
            // integer digits.
            val filters = arrayOf<InputFilter>(DecimalInputFilter(maxIntegerDigits = 3))
            currentWeight.filters = filters
            currentHeight.filters = filters
            currentHeightIn.filters = filters
            targetWeight.filters = filters

            // skipInitialValue drops the value emitted on subscribe, so the view model only hears
            // user changes. Each change also hides the gender error until the next validation
            // event.
            genderGroup.checkedChanges().skipInitialValue()
                .onEach { checkedId ->
                    genderErrorText.isVisible = false
                    viewModel.onGenderChanged(checkedId)
                }
                .launchIn(viewLifecycle)

            // The first emission is the tab that is already selected
            measureType.tabSelections().drop(1)
                .onEach { tab -> viewModel.onMeasureTypeChanged(tab.position) }
                .launchIn(viewLifecycle)

            // Any parse failure, including an empty field, becomes 0.0, so every text change
            // reaches the view model.
            currentWeight.textChanges().skipInitialValue()
                .mapNotNull { chars -> chars.toString().toDoubleOrNull() ?: DEFAULT_VALUE.toDouble() }
                .onEach { value -> viewModel.onCurrentWeightChanged(value) }
                .launchIn(viewLifecycle)

            currentHeight.textChanges().skipInitialValue()
                .mapNotNull { chars -> chars.toString().toDoubleOrNull() ?: DEFAULT_VALUE.toDouble() }
                .onEach { value -> viewModel.onCurrentHeightChanged(value) }
                .launchIn(viewLifecycle)

            currentHeightIn.textChanges().skipInitialValue()
                .mapNotNull { chars -> chars.toString().toDoubleOrNull() ?: DEFAULT_VALUE.toDouble() }
                .onEach { value -> viewModel.onCurrentHeightInChanged(value) }
                .launchIn(viewLifecycle)

            // Age is parsed as Int, so text such as "30.5" does not parse and sends 0.
            age.textChanges().skipInitialValue()
                .mapNotNull { chars -> chars.toString().toIntOrNull() ?: DEFAULT_VALUE }
                .onEach { value -> viewModel.onAgeChanged(value) }
                .launchIn(viewLifecycle)

            targetWeight.textChanges().skipInitialValue()
                .mapNotNull { chars -> chars.toString().toDoubleOrNull() ?: DEFAULT_VALUE.toDouble() }
                .onEach { value -> viewModel.onTargetWeightChanged(value) }
                .launchIn(viewLifecycle)

            // The email is passed on as raw text, with no parsing or fallback.
            email.textChanges().skipInitialValue()
                .map { chars -> chars.toString() }
                .onEach { value -> viewModel.onEmailChanged(value) }
                .launchIn(viewLifecycle)

            signUpButton.setOnClickListener {
                viewModel.onSignUpClicked()
            }
        }

        // The button is disabled while loading, so taps during a request don't reach
        // onSignUpClicked.
        viewModel.state.onEach { state ->
            binding.signUpButton.isEnabled = !state.isLoading
        }.launchIn(viewLifecycle)

        // Validation events only drive the gender error label here.
        viewModel.validationEvents.onEach { event ->
            binding.genderErrorText.isVisible = event.isGenderMissing
        }.launchIn(viewLifecycle)

        viewModel.errorEvents.onEach { error ->
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
        }.launchIn(viewLifecycle)

        // When sign-up completes, the fragment returns to the previous destination.
        viewModel.signUpCompleted.onEach {
            findNavController().navigateUp()
        }.launchIn(viewLifecycle)
    }
}
