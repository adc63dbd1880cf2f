/*
 * Binds one editable cooking-step row: a hint and optional error on the input layout, the step
 * text in the field, and a delete button, with each callback given this row's position. Every bind
 * attaches a fresh StepTextWatcher and removes the previous one. The holder stores the current
 * watcher so unbind or the next bind can detach it.
 */
package ingredients.views

import android.text.Editable
import android.text.TextWatcher
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import app.ui2.resolveText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotUseInToString
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterCookingStepEditItemBinding
import kotlin.math.min

@EpoxyModelClass
abstract class CookingStepsEditItemEpoxyModel :
    EpoxyModelWithHolder<CookingStepsEditItemEpoxyModel.CookingStepEditItemHolder>() {

    @EpoxyAttribute
    lateinit var defaultHint: UiText

    @EpoxyAttribute
    lateinit var defaultValue: UiText.Simple

    @EpoxyAttribute
    var textError: UiText? = null

    @EpoxyAttribute
    var position: Int = 0

    /**
     * This callback is left out of hashing, so a new lambda instance alone does not make two
     * models differ.
     */
    @EpoxyAttribute(DoNotHash, DoNotUseInToString)
    var onTextChanged: ((text: String, position: Int) -> Unit)? = null

    @EpoxyAttribute(DoNotUseInToString)
    var onDeleteClick: ((position: Int) -> Unit)? = null

    override fun bind(holder: CookingStepEditItemHolder) {
        holder.binding.root.apply {
            // Horizontal padding is always reset to 0, while vertical padding keeps its current
            // values.
            setPadding(
                0,
                paddingTop,
                0,
                paddingBottom
            )
        }
        holder.binding.inputLayout.apply {
            hint = resolveText(defaultHint)
            error = textError?.let { holder.binding.root.resolveText(it) }
        }
        holder.binding.titleInputView.apply {
            // The old watcher comes off before the new one goes on, so a recycled field never
            // reports edits to an earlier model's callback or position.
            removeTextChangedListener(holder.textWatcher)
            holder.textWatcher = StepTextWatcher()
            addTextChangedListener(holder.textWatcher)

            // The cursor is saved, then clamped to the new text length. For example, a cursor at
            // 12 with an 8-character text lands at 8, while a cursor at 3 stays at 3.
            val selection = selectionEnd
            setTextWithoutNotify(defaultValue.text)
            setSelection(min(text?.length ?: 0, selection))
        }
        holder.binding.deleteImage.setThrottledClickListener { onDeleteClick?.invoke(position) }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_cooking_step_edit_item

    override fun unbind(holder: CookingStepEditItemHolder) {
        holder.binding.titleInputView.removeTextChangedListener(holder.textWatcher)
    }

    /**
     * As an inner class it reads onTextChanged and position from the model that created it. Each
     * watcher therefore reports to the model whose bind attached it.
     */
    inner class StepTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every change with the field's full text, not just the changed range.
            onTextChanged?.invoke(s.toString(), position)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    class CookingStepEditItemHolder :
        ViewBindingHolder<VAdapterCookingStepEditItemBinding>(VAdapterCookingStepEditItemBinding::bind) {

        /**
         * Holds the watcher added by the latest bind, and is null before any bind.
         */
        var textWatcher: StepTextWatcher? = null
    }
}
