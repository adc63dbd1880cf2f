/*
 * Prepares the custom entry form for one of two actions. Create enables and clears every
 * CustomTextInputEditText found under fieldList, then gives focus and the keyboard to the first
 * one. CreateWithPrepared shows tvLanvaNorAiInfo and fills the name input and the nutrition inputs
 * from the prepared values through setTextWithoutNotify.
 */
package customentry

import androidx.core.view.isVisible
import app.customentry.CustomEntryAction
import app.formatting.transformInput
import app.ui2.showKeyboard
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment

internal class CustomEntryModeObserver(private val fragment: CustomEntryFragment) {

    suspend fun emit(customEntryAction: CustomEntryAction) {
        when (customEntryAction) {
            is CustomEntryAction.Create -> {
                val items = ArrayList<CustomTextInputEditText>()
                // collectEditTexts fills items in place, so the collection order decides which
                // field gets index 0 and the focus; if the list is empty, no field gets focus.
                CustomEntryFragment.collectEditTexts(fragment.binding.fieldList, items)

                items.forEachIndexed { index, editText ->
                    editText.isEnabled = true
                    editText.setText(null)

                    if (index == 0) {
                        editText.requestFocus()
                        editText.showKeyboard()
                    }
                }
            }
            is CustomEntryAction.CreateWithPrepared -> {
                with(
                    fragment.binding,
                ) {
                    tvLanvaNorAiInfo.isVisible = true
                    val prepared = customEntryAction.prepared
                    nameInput.setTextWithoutNotify(prepared.description)

                    // Only the calories write is posted, so it runs on a later pass of the view's
                    // message queue, after the synchronous writes below have filled the other
                    // inputs.
                    emailInput.post {
                        emailInput.setTextWithoutNotify(customEntryAction.prepared.calories?.transformInput())
                    }

                    customEntryAction.prepared.run {
                        // Each prepared value goes to its paired input: proteins to phoneInput,
                        // carbs to passwordInput and fats to surnameInput; a null value is passed
                        // as null text.
                        listOf(phoneInput to proteins, passwordInput to carbs, surnameInput to fats)
                            .forEach { (layout, value) ->
                                layout.setTextWithoutNotify(value?.transformInput())
                            }
                    }
                }
            }
        }
    }
}
