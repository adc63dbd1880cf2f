/*
 * Binds an inflated header view by finding its secondary text, keeping the root as a plain View
 * without a cast.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of quiz_slide_header: a slide's header text.
 */
class VAdapterSlideHeader1TextBinding private constructor(
    private val rootView: View,
    val secondaryText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * If secondary_text is absent, requireViewById throws and no binding is made.
         */
        @JvmStatic
        fun bind(view: View): VAdapterSlideHeader1TextBinding =
            VAdapterSlideHeader1TextBinding(view, view.requireViewById<TextView>(R.id.secondary_text))
    }
}
