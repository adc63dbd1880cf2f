package com.veltelio.uniwell.databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_backdrop_fragment_container: the container that a dialog shows its child screens in.
 */
class DBackdropFragmentContainerBinding private constructor(
    private val rootView: View,
    val fragmentContainer: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DBackdropFragmentContainerBinding =
            DBackdropFragmentContainerBinding(view, view.requireViewById(R.id.fragment_container))
    }
}
