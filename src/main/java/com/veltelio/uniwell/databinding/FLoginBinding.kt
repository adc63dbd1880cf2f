/*
 * Wraps an already inflated login view and holds its input, buttons and text views, found once by
 * id in bind.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_login: the email field, the sign-in and sign-up buttons, and the support and
 * legal texts.
 */
class FLoginBinding private constructor(
    private val rootView: View,
    val loginInputLayout: TextInputLayout,
    val emailInputView: TextInputEditText,
    val signInButtonView: Button,
    val signUpButton: Button,
    val supportTextView: TextView,
    val legalInfoView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * emailInputView is looked up separately from its TextInputLayout. Both ids must exist in
         * the tree, or bind throws at the first missing one before any later lookup runs.
         */
        @JvmStatic
        fun bind(view: View): FLoginBinding = FLoginBinding(
            view,
            view.requireViewById(R.id.login_input_layout),
            view.requireViewById(R.id.email_input_view),
            view.requireViewById(R.id.sign_in_button_view),
            view.requireViewById(R.id.sign_up_button),
            view.requireViewById(R.id.support_text_view),
            view.requireViewById(R.id.legal_info_view),
        )
    }
}
