/*
 * Drives a shared login and sign-up screen that offers email, Google and Facebook sign-in, passing
 * user actions to LoginViewModel and rendering the flows it exposes. The signUp navigation
 * argument picks the toolbar layout, button texts and analytics event, while the views and
 * listeners stay the same in both modes. Google results come back through an activity-result
 * launcher, and Facebook results through a callback manager registered on btnFacebookAuth.
 * View-model flows are collected only while the view is at least STARTED, and a main-thread
 * handler hides the custom snackbar after a delay.
 */
package com.veltelio.uniwell.presentation.login.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import reactivecircus.flowbinding.android.widget.textChanges
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FSocialLoginBinding
import app.login3.SocialLoginEventHandler
import app.login3.loginErrorCollector
import app.onboarding.Screen
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.facebook.CallbackManager
import app.analytics.events2.RegistrationScreenShown
import app.analytics.events2.SignInScreenShown
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.login4.FacebookLoginCallback
import app.login4.LoginViewModel
import app.login3.SocialLoginArgs
import fragment.lifecycle.viewLifecycle
import app.ui2.buildSpannable
import app.text2.LinkClickableSpan
import app.ui.util2.setDebouncedClickListener

class SocialLoginFragment : BaseFragment(R.layout.f_social_login) {

    internal val viewModel by viewModels<LoginViewModel>()

    internal val binding by viewBinding(ViewBinder)

    internal val navArgs by navArgs<SocialLoginArgs>()

    /**
     * Receives Facebook login results for the callback registered on btnFacebookAuth and is
     * created once per fragment instance.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Holds the delayed snackbar hide, and both onPause and each new snackbar clear its queue, so
     * at most one hide is pending at a time.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered in a property initializer because activity-result launchers must exist before the
     * fragment is started; the returned intent data goes to the view model whatever the result
     * code is.
     */
    internal val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onGoogleSignInResult(result.data)
    }

    override fun applyInsets(insets: Insets) {
        // Pads only the top and bottom of the root view with the given insets, leaving left and
        // right insets unused.
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending snackbar hide so it does not run while the screen is paused, which
        // means a snackbar that is already showing stays visible.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            // Starts disabled, and the textChanges collector below enables it once the email field
            // holds non-blank text.
            signInButtonView.isEnabled = false
            signInButtonView.setDebouncedClickListener {
                // Reads the email at click time, so the view model gets whatever the field holds
                // at that moment.
                viewModel.onSignInClicked(binding.emailInputView.text.toString())
            }

            // Each edit resets the input box to its default background and clears any error, then
            // enables sign-in only for non-blank text, so input made only of spaces keeps the
            // button disabled.
            emailInputView.textChanges().onEach {
                emailInput.setBoxBackgroundColor(getColor(requireContext(), R.color.input_box_background_default))
                emailInput.error = null
                emailInput.isErrorEnabled = false
                signInButtonView.isEnabled = it.isNotBlank()
            }.launchIn(viewLifecycle)
            // Fills the email field from the bundle posted under the "sign_up_request" key, and a
            // missing "email" entry clears the field.
            setFragmentResultListener("sign_up_request") { _, bundle ->
                emailInputView.setText(bundle.getString("email"))
            }

            googleButton.setDebouncedClickListener {
                loginLauncher.launch(viewModel.googleSignInIntent())
            }

            // The visible facebookButton forwards its click to btnFacebookAuth, which asks for the
            // email and public_profile permissions and reports to callbackManager, and setFragment
            // routes the result through this fragment.
            btnFacebookAuth.setFragment(this@SocialLoginFragment)
            btnFacebookAuth.setPermissions("email", "public_profile")
            btnFacebookAuth.registerCallback(callbackManager, FacebookLoginCallback(viewModel, navArgs.signUp))
            facebookButton.setDebouncedClickListener {
                btnFacebookAuth.performClick()
            }

            // Sign-up mode hides the back icon and toolbar title, shows titleView and swaps the
            // sign-up texts onto all three buttons.
            if (navArgs.signUp) {
                toolbar.title = ""
                titleView.isVisible = true
                toolbar.navigationIcon = null
                toolbar.updatePadding(left = resources.getDimensionPixelSize(R.dimen.sign_up_toolbar_padding_start))
                signInButtonView.text = getString(R.string.sign_up_button)
                facebookButton.text = getString(R.string.sign_up_with_facebook)
                googleButton.text = getString(R.string.sign_up_with_google)
            }
        }

        // Logs once per view creation, so returning to this screen from the back stack logs the
        // event again.
        val analytics = viewModel.analytics
        if (navArgs.signUp)
            analytics.logEvent(RegistrationScreenShown.instance)
        else
            analytics.logEvent(SignInScreenShown)

        // The link text is placed into the agreement sentence and then given the colour and
        // clickable spans by buildSpannable, LinkMovementMethod lets the clickable span receive
        // taps, and the transparent highlight hides the press highlight.
        val termsOfService = getString(R.string.sign_up_terms_link)
        val agreeText = getString(R.string.sign_up_terms_agreement, termsOfService)
        binding.tvSignUpTerms.apply {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = agreeText.buildSpannable(
                termsOfService,
                ForegroundColorSpan(getColor(requireContext(), R.color.sign_up_terms_link)),
                LinkClickableSpan { }
            )
        }

        viewModel.navigationState.onEach { state ->

        }.launchIn(viewLifecycle)

        // Each collector runs only while the view lifecycle is at least STARTED and ends with the
        // view, so values from a StateFlow or SharedFlow emitted while the view is stopped are not
        // handled then.
        viewModel.navigationState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleNavigation)
            .launchIn(viewLifecycle)

        viewModel.emailErrors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { error ->
            loginErrorCollector(error, this)
        }.launchIn(viewLifecycle)

        viewModel.facebookErrors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }.launchIn(viewLifecycle)

        viewModel.isLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { isLoading ->
            binding.loadingOverlay.isVisible = isLoading
        }.launchIn(viewLifecycle)

        viewModel.snackBarErrors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::showCustomSnackBarError)
            .launchIn(viewLifecycle)

        viewModel.errors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { event ->

        }.launchIn(viewLifecycle)

    }

    private object ViewBinder : (View) -> FSocialLoginBinding {
        override fun invoke(view: View) = FSocialLoginBinding.bind(view)
    }

    /** The login screen's navigation collector (SocialLoginEventHandler kind 0) runs each event. */
    private suspend fun handleNavigation(navigation: Screen) {
        suspendCoroutineUninterceptedOrReturn<Unit> { SocialLoginEventHandler(0, this).invoke(navigation, it) }
    }

    /**
     * Shows the string resource title and hides it after 1500 ms, and clearing the handler first
     * means a second error within that window restarts the full 1500 ms countdown.
     */
    fun showCustomSnackBarError(title: Int) {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            binding.snackbarView.isVisible = false
        }, 1500L)
        binding.tvSnack.text = getString(title)
        binding.snackbarView.isVisible = true
    }

}
