/*
 * Shows the purchase screen: a paging carousel of every BuyCarouselItem value with tab indicators,
 * a price caption with a buy button, and legal text with two tappable links. The view model's
 * product flow fills in the price and wires the button to the billing manager once price details
 * arrive. Its purchase result drives handleUiState. The previous back-stack entry's saved state
 * carries a BUY_SUCCESSFUL flag: it is set to false when the view is created and to true on
 * success, together with a fragment result, just before the screen pops.
 */
package com.veltelio.uniwell.presentation.buy.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.databinding.FBuyBinding
import analytics.Analytics
import com.veltelio.uniwell.domain.billing.BillingManager
import app.locale.LocaleController
import app.ui2.setSpanOnText
import com.veltelio.uniwell.extensions.reduceDragSensitivity
import app.ui.util2.setThrottledClickListener
import extensions.setStatusBarColor
import app.ui2.buildSpannable
import app.dialog.viewBinding
import fragment.lifecycle.viewLifecycle
import app.dialog.BaseFragment
import app.text2.LinkClickableSpan
import com.veltelio.uniwell.presentation.buy.adapter.epoxy.controller.BuyCarouselController
import com.veltelio.uniwell.presentation.buy.model.BuyCarouselItem
import com.veltelio.uniwell.presentation.buy.viewmodel.BuyViewModel
import com.veltelio.uniwell.presentation.view.carousel.CarouselPageTransformer
import com.google.android.material.tabs.TabLayoutMediator
import com.unimeal.android.R
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BuyFragment(
    private val billingManager: BillingManager,
    private val buyCarouselController: BuyCarouselController,
    private val analytics: Analytics,
    localizationProvider: LocaleController
) : BaseFragment(
    R.layout.f_buy,
) {

    /**
     * Saved state of the entry below this one on the back stack. It is null when there is no such
     * entry, and then a successful purchase only pops.
     */
    private var savedStateHandle: SavedStateHandle? = null
    override val destinationId: Int = R.id.buy

    init {
        // localizationProvider is a constructor argument, not a property, so it is stored in the
        // base class field that legalPage reads.
        this.localizationProvider = localizationProvider
    }

    private val viewModel by viewModels<BuyViewModel>()
    private val binding by viewBinding(FBuyBinding::bind)

    override fun onResume() {
        super.onResume()

        // The colour is set on each resume, not only at creation, so it is reapplied whenever the
        // fragment comes back to the foreground.
        requireActivity().setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mark the purchase as not done yet for the previous screen
        savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle?.also {
            // Writing this key is what later lets handleUiState find contains("BUY_SUCCESSFUL")
            // true and report the result.
            it["BUY_SUCCESSFUL"] = false
        }

        binding.carouselViewPager.apply {
            // Both dimensions are cut to whole pixels before the transformer gets them.
            val pageMargin = requireActivity().resources.getDimension(R.dimen.pageMargin).toInt()
            val offset = requireActivity().resources.getDimension(R.dimen.pagerOffset).toInt()
            setPageTransformer(CarouselPageTransformer(offset, pageMargin))

            // Keeps two pages on each side of the current one laid out, so the neighbouring pages
            // are ready for the transformer.
            offscreenPageLimit = 2
            adapter = buyCarouselController.adapter
            reduceDragSensitivity(2)
            // Passes every enum value in declaration order, and the controller builds one page for
            // each value.
            buyCarouselController.setData(BuyCarouselItem.values().toList())
        }

        // The tab callback is empty, so the tabs carry no text and act only as page indicators.
        TabLayoutMediator(binding.tabLayout, binding.carouselViewPager) { _, _ -> }.attach()
        // The group stays hidden until an emission carries price details, and it stays hidden if
        // one never does.
        binding.buyGroup.isVisible = false

        viewModel.product.onEach { product ->
            val productDetails = product.priceDetails
            if (productDetails != null) {
                // The currency comes from the product, while the number format follows the device
                // locale. For example, 4990000 micros in USD becomes 4.99 and shows as $4.99 in a
                // US locale.
                val format: NumberFormat = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                    currency = Currency.getInstance(productDetails.currencyCode)
                }
                // The price is given in micros
                val productDetailsAmount = (product.priceDetails?.priceAmountMicros ?: 0L) / 1_000_000f
                binding.buyGroup.isVisible = true
                binding.captionSmall.text = getString(
                    R.string.buy_screen_caption_text,
                    format.format(productDetailsAmount)
                )
                // Each emission with details registers the listener again, so a tap always buys
                // the latest product.
                binding.buyButton.setThrottledClickListener {
                    billingManager.launchPurchase(requireActivity(), product)
                }
            }
        }.launchIn(viewLifecycle)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view gets no duplicate callbacks.
        viewModel.purchaseResult.observe(
            viewLifecycleOwner,
            Observer<Boolean>(::handleUiState)
        )

        val tosLink = getString(R.string.buy_screen_legal_tos)
        val privacyPolicyLink = getString(R.string.buy_screen_legal_privacy_policy)
        // The link texts are put into the legal sentence first, so buildSpannable and
        // setSpanOnText can find them as substrings to style.
        val legalTextWithLinks =
            getString(R.string.buy_screen_legal_info, tosLink, privacyPolicyLink)

        binding.legalsText.let { textView ->
            textView.highlightColor = Color.TRANSPARENT
            // Without this movement method, the clickable spans would receive no taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            val spannable = legalTextWithLinks.buildSpannable(
                tosLink,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legalPage(R.string.legal_terms_of_service_page))))
                }
            )
            spannable.setSpanOnText(
                privacyPolicyLink,
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary50)),
                LinkClickableSpan {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legalPage(R.string.legal_privacy_policy_page))))
                }
            )
            textView.text = spannable
        }
    }

    /**
     * Maps the purchase result. True closes the screen, reporting success first if the previous
     * entry holds the key. False keeps the screen and shows a general error. Null does nothing.
     */
    private fun handleUiState(successful: Boolean?) {
        if (successful == true) {
            if (savedStateHandle?.contains("BUY_SUCCESSFUL") == true) {
                // Success is reported two ways, as a fragment result under BUY_REQUEST_KEY and
                // through the previous entry's saved state, both before popping.
                setFragmentResult("BUY_REQUEST_KEY", bundleOf("BUY_RESULT_KEY" to true))
                savedStateHandle?.set("BUY_SUCCESSFUL", true)
                // The result is handed on: the screen closes into the caller.
                findNavController().popBackStack()
            } else {
                // When there is no previous entry, or it lacks the key, there is nothing to report
                // and the screen simply closes.
                findNavController().popBackStack()
            }
        } else if (successful == false) {
            // The store refused the purchase (or it failed): the screen stays and says so.
            showSnackbar(R.string.generalError)
        }
    }

    /** A legal page under the docs base URL, as the paywall opens its pages. */
    private fun legalPage(page: Int) =
        localizationProvider.resolveString(getString(R.string.legal_docs_base_url), getString(page))

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
