/*
 * Finds the title and definition text views under a given view and keeps that view as the root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_definition_info: a title and the definition text under it.
 */
class DDefinitionInfoBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
    val subtitleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * title_text is looked up before subtitle_text, so when both are absent the error names
         * title_text.
         */
        @JvmStatic
        fun bind(view: View): DDefinitionInfoBinding = DDefinitionInfoBinding(
            view,
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.subtitle_text),
        )
    }
}
