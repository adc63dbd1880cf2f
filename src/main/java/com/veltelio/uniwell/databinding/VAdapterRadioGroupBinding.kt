package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_radio_group: a radio group whose buttons the model inflates.
 */
class VAdapterRadioGroupBinding private constructor(
    private val rootView: View,
    val radioGroup: RadioGroup,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterRadioGroupBinding = VAdapterRadioGroupBinding(
            view,
            view.requireViewById(R.id.radio_group),
        )
    }
}
