/*
 * Binds the social login layout, whose root must be a FrameLayout, into a root property plus
 * twelve typed child views; the root cast and every id lookup happen once, inside bind.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.login.widget.LoginButton
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_social_login: the email field, the sign-in, Google and Facebook buttons, the
 * terms text, a snackbar and a loading overlay.
 */
class FSocialLoginBinding private constructor(
    private val rootView: FrameLayout,
    val toolbar: MaterialToolbar,
    val titleView: TextView,
    val emailInput: TextInputLayout,
    val emailInputView: TextInputEditText,
    val signInButtonView: MaterialButton,
    val googleButton: MaterialButton,
    val facebookButton: MaterialButton,
    val btnFacebookAuth: LoginButton,
    val tvSignUpTerms: TextView,
    val snackbarView: FrameLayout,
    val tvSnack: TextView,
    val loadingOverlay: FrameLayout,
) : ViewBinding {
    /**
     * Narrowed to FrameLayout, which bind's cast guarantees, so callers can use the root as a
     * FrameLayout without casting.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The cast is the first argument, so a root of another class fails with ClassCastException
         * before any child lookup runs. After that, ids are required in order, and the first
         * missing one throws IllegalArgumentException from requireViewById; if loading_overlay is
         * missing, that happens after eleven successful lookups.
         */
        @JvmStatic
        fun bind(view: View): FSocialLoginBinding = FSocialLoginBinding(
            view as FrameLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.email_input),
            view.requireViewById(R.id.email_input_view),
            view.requireViewById(R.id.sign_in_button_view),
            view.requireViewById(R.id.google_button),
            view.requireViewById(R.id.facebook_button),
            view.requireViewById(R.id.btn_facebook_auth),
            view.requireViewById(R.id.tv_sign_up_terms),
            view.requireViewById(R.id.snackbar_view),
            view.requireViewById(R.id.tv_snack),
            view.requireViewById(R.id.loading_overlay),
        )
    }
}
