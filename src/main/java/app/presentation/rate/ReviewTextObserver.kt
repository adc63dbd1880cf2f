/*
 * Puts new review text into the edit field through setTextWithoutNotify and keeps the cursor where
 * it was.
 */
package app.presentation.rate

import app.ui.binding.FormWithCheckboxesBinding
import kotlin.math.min

class ReviewTextObserver(
    private val binding: FormWithCheckboxesBinding
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        with(binding.inputEditText) {
            val cachedSelection = selectionEnd
            setTextWithoutNotify(text)
            // The old cursor is clamped to the new length, so a cursor at 12 with new text of
            // length 5 ends at 5.
            setSelection(min(this.text?.length ?: 0, cachedSelection))
        }
    }
}
