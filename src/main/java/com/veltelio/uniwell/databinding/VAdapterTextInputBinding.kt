/*
 * Binds an already-inflated view holding an error TextView, a TextInputLayout and a
 * CustomTextInputEditText. The constructor is private, so bind is the only factory.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

/** View binding of act_quiz_open_answer: the question text and the free-text answer field. */
class VAdapterTextInputBinding private constructor(
    private val rootView: View,
    val errorText: TextView,
    val answerInputLayout: TextInputLayout,
    val answerInputView: CustomTextInputEditText,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterTextInputBinding = VAdapterTextInputBinding(
            view,
            view.requireViewById(R.id.error_text),
            view.requireViewById(R.id.answer_input_layout),
            view.requireViewById(R.id.answer_input_view),
        )
    }
}
