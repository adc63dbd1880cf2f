package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of cooking_mode_header: the header area of the cooking screen holding the congratulations dialog.
 */
class CookingModeHeaderBinding private constructor(
    private val rootView: View,
    val dialog: CookingModeDialogBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CookingModeHeaderBinding = CookingModeHeaderBinding(
            view,
            CookingModeDialogBinding.bind(view.requireViewById(R.id.dialog)),
        )
    }
}
