/*
 * Binds an inflated paywall view to typed properties. The companion bind looks up each child by id
 * with requireViewById and passes them in constructor order. The root is kept as the plain View it
 * was given.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of f_paywall: the close button, the plan image, the offered plans under their title, the
 * purchase button, the purchase hint, the legal links and the loading overlay.
 */
class FPaywallBinding private constructor(
    private val rootView: View,
    val closeButton: ImageView,
    val paywallImageView: ImageView,
    val titleAndProducts: RadioGroup,
    val header: TextView,
    val purchaseButton: Button,
    val howToMakePurchaseTextView: TextView,
    val tosView: TextView,
    val privacyView: TextView,
    val subscriptionTermsView: TextView,
    val loadingOverlay: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup throws if its id is missing, so bind either returns a complete binding or
         * fails. titleAndProducts is typed as RadioGroup, so title_and_products must name a
         * RadioGroup or a subclass.
         */
        @JvmStatic
        fun bind(view: View): FPaywallBinding = FPaywallBinding(
            view,
            view.requireViewById(R.id.close_button),
            view.requireViewById(R.id.paywall_image_view),
            view.requireViewById(R.id.title_and_products),
            view.requireViewById(R.id.header),
            view.requireViewById(R.id.purchase_button),
            view.requireViewById(R.id.how_to_make_purchase_text_view),
            view.requireViewById(R.id.tos_view),
            view.requireViewById(R.id.privacy_view),
            view.requireViewById(R.id.subscription_terms_view),
            view.requireViewById(R.id.loading_overlay),
        )
    }
}
