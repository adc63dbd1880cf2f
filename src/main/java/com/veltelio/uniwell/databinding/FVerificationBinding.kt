/*
 * Binds the PIN verification layout into typed fields, and hands the verify_button subtree to its
 * own binding class, so that subtree's inner views come from that binding rather than from this
 * one.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.chaos.view.PinView
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_verification: the e-mail PIN screen.
 */
class FVerificationBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val descriptionView: TextView,
    val enterCodeView: TextView,
    val pinInputView: PinView,
    val pinErrorView: TextView,
    val linkView: TextView,
    val verifyButton: VVerificationButtonBinding,
    val progressContainer: View,
) : ViewBinding {
    /**
     * Not cast, so a root of any class is accepted.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * verify_button must exist first; its view is then passed to
         * VVerificationButtonBinding.bind, so verifyButton holds that binding rather than the
         * view. progress_container is looked up only after that nested bind returns.
         */
        @JvmStatic
        fun bind(view: View): FVerificationBinding = FVerificationBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.description_view),
            view.requireViewById(R.id.enter_code_view),
            view.requireViewById(R.id.pin_input_view),
            view.requireViewById(R.id.pin_error_view),
            view.requireViewById(R.id.link_view),
            VVerificationButtonBinding.bind(view.requireViewById(R.id.verify_button)),
            view.requireViewById(R.id.progress_container),
        )
    }
}
