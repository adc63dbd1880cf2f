/*
 * Binds the current course card from an inflated root: its image, label, progress bar, and value,
 * title and subtitle texts, six lookups in all.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_current_challenge: the current course card with its image, progress and texts.
 */
class VAdapterCurrentChallengeBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val labelText: TextView,
    val progressBar: ProgressBar,
    val valueText: TextView,
    val titleText: TextView,
    val subtitleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic exposes bind to Java as a static method. Each lookup throws on a missing id,
         * and a view of another class under an id fails the cast implied by the constructor's
         * parameter type.
         */
        @JvmStatic
        fun bind(view: View): VAdapterCurrentChallengeBinding = VAdapterCurrentChallengeBinding(
            view,
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.label_text),
            view.requireViewById(R.id.progress_bar),
            view.requireViewById(R.id.value_text),
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.subtitle_text),
        )
    }
}
