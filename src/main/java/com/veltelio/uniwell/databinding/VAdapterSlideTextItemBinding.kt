/*
 * Binds an inflated slide body by locating its title text, keeping the root uncast.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of slide_text_binding: a slide's body text.
 */
class VAdapterSlideTextItemBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing title_text makes requireViewById throw, so no binding exists without it.
         */
        @JvmStatic
        fun bind(view: View): VAdapterSlideTextItemBinding =
            VAdapterSlideTextItemBinding(view, view.requireViewById<TextView>(R.id.title_text))
    }
}
