package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of quiz_slide_header_item, whose root is the header's text view.
 */
class VAdapterSlideHeaderItemBinding private constructor(
    private val rootView: TextView,
) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterSlideHeaderItemBinding = VAdapterSlideHeaderItemBinding(view as TextView)
    }
}
