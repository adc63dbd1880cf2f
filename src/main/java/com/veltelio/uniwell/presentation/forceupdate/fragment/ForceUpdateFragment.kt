/*
 * Displays a full-screen update-required screen: the view is inflated from its layout, the
 * marketplace text opens the app marketplace, and back requests are ignored.
 */
package com.veltelio.uniwell.presentation.forceupdate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.UwFragmentForceUpdateBinding
import app.ui2.inflateView

class ForceUpdateFragment : BaseFragment(forceFullscreen = true) {

    /**
     * When container is null the call is skipped, so the fragment gets no view at all.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflateView(R.layout.uw_fragment_force_update, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = UwFragmentForceUpdateBinding.bind(view)
        with(binding) {
            tvGoToMarketplace.setOnClickListener { openAppMarketplace() }
        }
    }

    /**
     * The empty body means back gives no way off this screen.
     */
    override fun onBackRequested() = Unit
}
