/*
 * Builds the login screen in onViewCreated. It turns the support and legal texts into tappable
 * links that open Contact Us or a document page, and it enables sign-in only for a non-blank
 * email. It fills the email from a sign-up result, and hands the view model's email errors,
 * loading state and navigation state to observers. Every subscription is tied to the view
 * lifecycle.
 */
package com.veltelio.uniwell.presentation.login.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.analytics.event.Event
import analytics.Analytics
import app.locale.LocalizationProvider
import com.veltelio.uniwell.databinding.FLoginBinding
import app.ui2.setSpanOnText
import app.ui2.hideKeyboard
import com.veltelio.uniwell.extensions.logEvent
import app.ui2.buildSpannable
import reactivecircus.flowbinding.android.widget.textChanges
import kotlinx.coroutines.flow.Flow
import app.dialog.viewBinding
import app.dialog.BaseFragment
import app.text2.LinkClickableSpan
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.presentation.home.screens.profile.models.DocumentType
import com.veltelio.uniwell.presentation.login.ui.DocumentArgs
import com.veltelio.uniwell.presentation.login.ui.ErrorObserver
import com.veltelio.uniwell.presentation.login.ui.LoadingObserver
import com.veltelio.uniwell.presentation.login.ui.LoginWindowInsetsListener
import com.veltelio.uniwell.presentation.login.ui.NavigationObserver
import com.veltelio.uniwell.presentation.login.ui.SignInClickListener
import com.veltelio.uniwell.presentation.login.ui.SignUpClickListener
import app.login4.LoginViewModel
import com.unimeal.android.R

/**
 * Because the constructor takes arguments, the framework can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class LoginFragment(
    private val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_login) {

    override val destinationId = R.id.loginFragment

    /**
     * Created lazily on first access through viewModelFactory and kept for this fragment's
     * lifetime; internal so the helper listeners and observers handed this fragment can reach it.
     */
    internal val viewModel: LoginViewModel by viewModels { viewModelFactory }
    internal val binding: FLoginBinding by viewBinding(FLoginBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, LoginWindowInsetsListener(fragment = this))

        // Both strings serve twice: as format arguments for the support message and as the
        // substrings that receive link spans, so they must appear in the formatted text exactly as
        // given.
        val supportEmail = getString(R.string.login_screen_support_email)
        val faqTitle = getString(R.string.login_screen_support_faq)

        val onContactUsClick: (View) -> Unit = {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_contactUsFragment))
        }

        // Each document handler logs its analytics event and hides the keyboard. It then builds
        // the page URL from the docs base URL and the page string through localizationProvider,
        // and navigates with DocumentArgs carrying the title, URL and DocumentType.
        val onFaqClick: (View) -> Unit = {
            logEvent(analytics, Event.FaqPressed)
            requireView().hideKeyboard()
            val pageTitle = getString(R.string.settings_faq_title)
            val url = localizationProvider.resolveString(getString(R.string.docs_base_url), getString(R.string.faq_page))
            findNavController().navigate(DocumentArgs(pageTitle, url, DocumentType.Faq))
        }

        val onPrivacyClick: (View) -> Unit = {
            logEvent(analytics, Event.PolicyPressed)
            requireView().hideKeyboard()
            val pageTitle = getString(R.string.settings_privacy_policy_title)
            val url = localizationProvider.resolveString(getString(R.string.docs_base_url), getString(R.string.privacy_policy_page))
            findNavController().navigate(DocumentArgs(pageTitle, url, DocumentType.PrivacyPolicy))
        }

        val onTosClick: (View) -> Unit = {
            logEvent(analytics, Event.TosPressed)
            requireView().hideKeyboard()
            val pageTitle = getString(R.string.settings_tos_title)
            val url = localizationProvider.resolveString(getString(R.string.docs_base_url), getString(R.string.tos_page))
            findNavController().navigate(DocumentArgs(pageTitle, url, DocumentType.Tos))
        }

        binding.supportTextView.run {
            // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight
            // stops a tapped link from being painted with a selection background.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            // The email substring is passed the primary colour span and the Contact Us handler;
            // the FAQ title is then given the same colour with the FAQ handler on the same
            // spannable.
            val supportText = getString(R.string.login_screen_support_message, supportEmail, faqTitle).buildSpannable(
                supportEmail,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan(onContactUsClick),
            )
            supportText.setSpanOnText(
                faqTitle,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan(onFaqClick),
            )
            text = supportText
        }

        val tosTitle = getString(R.string.login_screen_legal_tos)
        val privacyTitle = getString(R.string.login_screen_legal_privacy_policy)

        binding.legalInfoView.run {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            // Same scheme as the support text: the terms title is paired with onTosClick, the
            // privacy title with onPrivacyClick.
            val legalText = getString(R.string.login_screen_legal_info, tosTitle, privacyTitle).buildSpannable(
                tosTitle,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan(onTosClick),
            )
            legalText.setSpanOnText(
                privacyTitle,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan(onPrivacyClick),
            )
            text = legalText
        }

        binding.signInButtonView.run {
            // Starts disabled until the email collector below sees non-blank text.
            isEnabled = false
            setOnClickListener(SignInClickListener(fragment = this@LoginFragment))
        }
        binding.signUpButton.setOnClickListener(SignUpClickListener(fragment = this@LoginFragment))
        // Collection runs only while the view is at least started. Each edit clears the layout's
        // error and restores its normal background, then enables sign-in for non-blank text, so "
        // " keeps it disabled while "a@b" enables it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (binding.emailInputView.textChanges() as Flow<CharSequence>).collect { email ->
                binding.loginInputLayout.run {
                    boxBackgroundColor = requireContext().getColor(R.color.colorBlack5)
                    error = null
                    isErrorEnabled = false
                }
                binding.signInButtonView.isEnabled = !email.isBlank()
            }
        }

        // Receives the email from sign-up; null or empty values are ignored, and any other value
        // is written into the email field, which also passes through the text-change collector
        // above.
        setFragmentResultListener("sign_up_request") { _, bundle ->
            val email = bundle.getString("sign_up_email")
            when (email) {
                null, "" -> Unit
                else -> {
                    binding.emailInputView.setText(email)
                }
            }
        }

        // Flows are turned into LiveData and observed with viewLifecycleOwner, so observers stop
        // when the view is destroyed and are added again on the next onViewCreated.
        viewModel.emailErrors.asLiveData().observe(viewLifecycleOwner, ErrorObserver(fragment = this))
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner, LoadingObserver(fragment = this))
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, NavigationObserver(fragment = this))
    }
}
