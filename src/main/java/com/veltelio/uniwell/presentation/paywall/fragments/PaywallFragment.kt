package com.veltelio.uniwell.presentation.paywall.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.paywall.ActionPaywallToLogin
import app.paywall.PaywallFragmentArgs
import app.dialog.BaseFragment
import base.viewBinding
import app.ui.util2.setThrottledClickListener
import app.ui.util2.setDebouncedClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FPaywallBinding
import app.analytics.events2.SignUpPickYourPlanShownEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import lifecycle.viewLifecycleScope
import app.text2.LinkClickableSpan
import app.ui2.buildSpannable
import app.ui2.openCustomTab
import app.billing.model.Product
import app.pricing.SubscriptionPrice
import analytics.Analytics
import paywall.viewmodel.PaywallViewModel
import state.ProductsState

/**
 * Paywall screen. It links legal pages, starts purchases and closes into the health screen when a
 * purchase or restore succeeds.
 */
class PaywallFragment(val eventTracker: Analytics) : BaseFragment(R.layout.f_paywall) {
    val binding by viewBinding(FPaywallBinding::bind)
    private val viewModel: PaywallViewModel by viewModels()
    val args by navArgs<PaywallFragmentArgs>()

    override fun applyInsets(insets: Insets) {
        // Top and bottom insets become padding on the root, so content stays clear of the system
        // bars.
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textToLink = getString(R.string.terms_of_conditions)
        val connectionString = getString(R.string.how_to_make_purchase_text, textToLink)
        val changedText = connectionString.buildSpannable(
            textToLink,
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.converted_360f_51f_55f)),
            LinkClickableSpan({ url ->
                openLegalPage(R.string.legal_terms_of_service_page)
            })
        )

        // Without LinkMovementMethod the clickable span gets no taps. The transparent highlight
        // hides the tap background.
        with(binding.howToMakePurchaseTextView) {
            highlightColor = Color.TRANSPARENT;
            movementMethod = LinkMovementMethod.getInstance();
            text = changedText
        }
        with(binding) {
            closeButton.setThrottledClickListener { closePaywall() }
            tosView.setThrottledClickListener { openLegalPage(R.string.legal_terms_of_service_page) }
            privacyView.setThrottledClickListener { openLegalPage(R.string.legal_privacy_policy_page) }
            subscriptionTermsView.setThrottledClickListener { openLegalPage(R.string.legal_subscription_terms_page) }
            // Purchase clicks are throttled with a 5 s interval
            purchaseButton.setDebouncedClickListener(5000L) {
                // The plan the person picked (renderProducts picks the popular one first).
                val picked = titleAndProducts.findViewById<View>(titleAndProducts.checkedRadioButtonId)
                val product = picked?.tag as? Product ?: return@setDebouncedClickListener
                viewModel.onPurchaseClicked(product, requireActivity(), args.isSignUp)
            }
        }
        // The source is "quiz" when the screen is reached during sign-up and "inapp" in every
        // other case.
        eventTracker.track(SignUpPickYourPlanShownEvent, mapOf("source" to if (args.isSignUp) "quiz" else "inapp"))
        viewModel.products.onEach(this@PaywallFragment::renderProducts).launchIn(viewLifecycleScope)
        viewModel.isNonMaleEventFlow.onEach { paywallImage(it) }.launchIn(viewLifecycleScope)
        viewModel.restoreFlow.onEach { paywallMessage() }.launchIn(viewLifecycleScope)
        // Both the granted access and the purchase's success report it: the paywall closes on the first (the sign-up's
        // gate opens once, and with it one home).
        viewModel.purchaseFlow.take(1).onEach { paywallClose() }.launchIn(viewLifecycleScope)
        // The loading flow is collected only while the view is at least STARTED. The other flows
        // follow the view lifecycle scope.
        viewModel.isLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { loadingOverlay(it) }
            .launchIn(viewLifecycleScope)
    }

    /**
     * The purchase flow emits once the meal plan access is granted.
     */
    private fun paywallClose() {
        closePaywall()
    }

    /**
     * The view model sends the restore event when a purchase failed and the error should be shown.
     */
    private fun paywallMessage() {
        showSnackbar(R.string.generalError)
    }

    /**
     * For any gender except MALE the image is replaced. For MALE the layout's default image stays.
     */
    private fun paywallImage(isNonMale: Boolean) {
        if (isNonMale) {
            binding.paywallImageView.setImageResource(R.drawable.paywall_image)
        }
    }

    /**
     * Each offered product is a choice under the title, with its name and store price; the popular one (else the
     * first) is picked until the person picks another. Purchases start from the picked product, so the button
     * waits until one is there.
     */
    private fun renderProducts(state: ProductsState) {
        binding.purchaseButton.isEnabled = state.products.isNotEmpty()
        with(binding.titleAndProducts) {
            removeViews(1, childCount - 1)
            val popular = state.products.firstOrNull { it.isPopular } ?: state.products.firstOrNull()
            state.products.forEach { product ->
                val price = SubscriptionPrice(product)
                val choice = RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    tag = product
                    text = getString(R.string.paywall_product, product.name, price.currencyFormat.format(price.price))
                }
                addView(choice)
                if (product == popular) check(choice.id)
            }
        }
    }

    private fun loadingOverlay(isLoadingVisible: Boolean) {
        binding.loadingOverlay.isVisible = isLoadingVisible
    }

    /**
     * During sign-up the app goes to login and the task is finished; otherwise popping up to and
     * including the paywall removes it from the back stack, so back does not return to this flow.
     */
    private fun closePaywall() {
        if (args.isSignUp) {
            navigateTo(ActionPaywallToLogin(isSignUp = true, isFastingQuizLogin = false), null)
            requireActivity().finishAffinity()
        } else {
            findNavController().popBackStack(R.id.paywallFragment, true)
        }
    }

    /** The legal pages open under the docs base URL in a custom tab. */
    private fun openLegalPage(page: Int) {
        val uri = Uri.parse(localizationProvider.resolveString(getString(R.string.legal_docs_base_url), getString(page)))
        requireContext().openCustomTab(uri)
    }
}
