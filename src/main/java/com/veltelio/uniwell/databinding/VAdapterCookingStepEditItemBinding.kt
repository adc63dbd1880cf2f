/*
 * Binds one editable cooking step row from an inflated root: the text input layout, its edit text
 * and the delete icon.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

/**
 * View binding of v_adapter_cooking_step_edit_item: one editable cooking step with its delete icon.
 */
class VAdapterCookingStepEditItemBinding private constructor(
    private val rootView: View,
    val inputLayout: TextInputLayout,
    val titleInputView: CustomTextInputEditText,
    val deleteImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The three lookups run in order and stop at the first missing id, because requireViewById
         * throws before the constructor runs. No partial binding is ever returned.
         */
        @JvmStatic
        fun bind(view: View): VAdapterCookingStepEditItemBinding = VAdapterCookingStepEditItemBinding(
            view,
            view.requireViewById(R.id.inputLayout),
            view.requireViewById(R.id.titleInputView),
            view.requireViewById(R.id.deleteImage),
        )
    }
}
