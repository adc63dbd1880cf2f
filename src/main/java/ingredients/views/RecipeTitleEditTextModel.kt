/*
 * Epoxy model for an editable recipe-title field. bind sets the hint and error, swaps out the text
 * watcher stored on the holder, then writes the title and restores the cursor. The old watcher is
 * removed before the new one is added, so a recycled view never reports an edit to more than one
 * watcher.
 */
package ingredients.views

import android.text.Editable
import android.text.TextWatcher
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterRecipeTitleEditTextBinding
import app.ui2.resolveText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import kotlin.math.min

@EpoxyModelClass
abstract class RecipeTitleEditTextModel :
    EpoxyModelWithHolder<RecipeTitleEditTextModel.RecipeTitleEditTextHolder>() {

    @EpoxyAttribute
    lateinit var title: UiText.Simple

    @EpoxyAttribute
    lateinit var hint: UiText

    @EpoxyAttribute
    @JvmField
    var error: UiText? = null

    /**
     * DoNotHash keeps the callback out of the model's hash, so a new lambda on each build does not
     * count as a change.
     */
    @EpoxyAttribute(DoNotHash)
    @JvmField
    var onTextChanged: ((String) -> Unit)? = null

    override fun bind(holder: RecipeTitleEditTextHolder): Unit = with(holder.binding) {
        root.apply {
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        inputLayout.hint = inputLayout.resolveText(hint)
        // A null error clears any error shown by an earlier bind.
        inputLayout.error = error?.let { root.resolveText(it) }
        // The holder outlives models as views are recycled. Removing the previous watcher keeps an
        // old model's callback from receiving edits meant for this one.
        titleInputView.removeTextChangedListener(holder.textWatcher)
        val newWatcher = TitleTextWatcher()
        holder.textWatcher = newWatcher
        titleInputView.addTextChangedListener(newWatcher)
        with(titleInputView) {
            // The cursor position is captured before the text is replaced, so it can be restored
            // afterwards.
            val actualPosition = selectionEnd
            setTextWithoutNotify(title.text)
            // The saved cursor is clamped to the new text length. For example, a cursor at 10 with
            // new text of length 6 gives a selection at 6, and null text gives 0.
            setSelection(min(text?.length ?: 0, actualPosition))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_recipe_title_edit_text

    /**
     * As an inner class, the watcher reads the enclosing model's onTextChanged on each edit, and a
     * null callback drops the edit.
     */
    inner class TitleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    class RecipeTitleEditTextHolder :
        ViewBindingHolder<VAdapterRecipeTitleEditTextBinding>(VAdapterRecipeTitleEditTextBinding::bind) {
        /**
         * Holds the watcher added by the last bind so the next bind can remove it.
         */
        var textWatcher: TextWatcher? = null
    }
}
