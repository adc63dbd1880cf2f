package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.SecondaryButton

/**
 * View binding of d_audio_lesson_incompatible: the sheet's primary (keep listening) and secondary
 * (go to the other destination) buttons.
 */
class DGaldaRaIncompatibleBinding private constructor(
    private val rootView: View,
    val primaryButton: Button,
    val secondaryButton: SecondaryButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DGaldaRaIncompatibleBinding = DGaldaRaIncompatibleBinding(
            view,
            view.requireViewById(R.id.primary_button),
            view.requireViewById(R.id.secondary_button),
        )
    }
}
