/*
 * Navigation host that, on attach, has its fragment factory injected through the host activity's
 * binding and installs it on the child fragment manager.
 */
package com.veltelio.uniwell.presentation.base.fragments

import android.content.Context
import app.base.BaseActivity
import app.fragments.MapFragmentFactory
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class DaggerNavHostFragment : NavHostFragment() {

    @Inject
    lateinit var fragmentFactory: MapFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as BaseActivity).getBinding().injectDaggerNavHostFragment(this)

        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
