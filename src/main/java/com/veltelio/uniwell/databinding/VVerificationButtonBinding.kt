package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_verification_button: the verify button of f_verification with its title.
 */
class VVerificationButtonBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VVerificationButtonBinding = VVerificationButtonBinding(
            view,
            view.requireViewById(R.id.title_view),
        )
    }
}
