package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R

/**
 * View binding of d_log_weight: cancel and save, the weight field in its input layout, and the date field with
 * its picker icon.
 */
class DLogWeightBinding private constructor(
    private val rootView: View,
    val textFirst: TextView,
    val textSecond: TextView,
    val inputLayout: TextInputLayout,
    val weightInput: EditText,
    val inputEditText: EditText,
    val image: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DLogWeightBinding = DLogWeightBinding(
            view,
            view.requireViewById(R.id.text_first),
            view.requireViewById(R.id.text_second),
            view.requireViewById(R.id.input_layout),
            view.requireViewById(R.id.weight_input),
            view.requireViewById(R.id.input_edit_text),
            view.requireViewById(R.id.image),
        )
    }
}
