/*
 * Binds an inflated view by looking up its one required text view, tv_go_to_marketplace, once in
 * bind.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of uw_fragment_force_update: the link to the app's store page.
 */
class UwFragmentForceUpdateBinding private constructor(
    private val rootView: View,
    val tvGoToMarketplace: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException if that id is absent under view, so no
         * binding can exist without the text view.
         */
        @JvmStatic
        fun bind(view: View): UwFragmentForceUpdateBinding = UwFragmentForceUpdateBinding(
            view,
            view.requireViewById(R.id.tv_go_to_marketplace),
        )
    }
}
