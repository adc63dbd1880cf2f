/*
 * Wraps an inflated sign-up view and resolves twelve child views by id into typed properties in
 * one pass; callers read the fields after bind returns, and no lookup is repeated.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_sign_up: the sign-up form with its measurements, gender, email and legal text.
 */
class FSignUpBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val measureType: TabLayout,
    val currentWeight: EditText,
    val currentHeight: EditText,
    val currentHeightIn: EditText,
    val age: EditText,
    val targetWeight: EditText,
    val genderGroup: RadioGroup,
    val genderErrorText: TextView,
    val email: EditText,
    val legalsText: TextView,
    val signUpButton: Button,
) : ViewBinding {
    /**
     * The root is kept as a plain View because bind never casts it, so a layout root of any class
     * is accepted.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FSignUpBinding = FSignUpBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.measure_type),
            view.requireViewById(R.id.current_weight),
            view.requireViewById(R.id.current_height),
            view.requireViewById(R.id.current_height_in),
            view.requireViewById(R.id.age),
            view.requireViewById(R.id.target_weight),
            view.requireViewById(R.id.gender_group),
            view.requireViewById(R.id.gender_error_text),
            view.requireViewById(R.id.email),
            view.requireViewById(R.id.legals_text),
            view.requireViewById(R.id.sign_up_button),
        )
    }
}
