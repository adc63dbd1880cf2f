/*
 * Collects the congratulations card's title, body, close control and action text from under one
 * view, which stays the root. CookingModeHeaderBinding.bind passes in the view it finds as
 * R.id.dialog.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of cooking_mode_dialog: the congratulations card shown when the cooking steps end.
 */
class CookingModeDialogBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val bodyView: TextView,
    val closeButton: View,
    val actionButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run in argument order, and the first id that is absent throws.
         */
        @JvmStatic
        fun bind(view: View): CookingModeDialogBinding = CookingModeDialogBinding(
            view,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.bodyView),
            view.requireViewById(R.id.closeButton),
            view.requireViewById(R.id.actionButton),
        )
    }
}
