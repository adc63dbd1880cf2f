/*
 * Binds an open-answer row: shows the question text, sizes the input for single-line or multi-line
 * use, and reports each edit through onAnswerChanged. A TextWatcher created on each bind is stored
 * in the holder so the next bind or unbind can detach it from the reused input view.
 */
package app.quiz.epoxy

import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterTextInputBinding

@EpoxyModelClass
abstract class OpenAnswerModel : EpoxyModelWithHolder<OpenAnswerModel.OpenAnswerHolder>() {

    @EpoxyAttribute
    lateinit var question: String

    @EpoxyAttribute
    var multiline = false

    @EpoxyAttribute
    var answer: String? = null

    @EpoxyAttribute(DoNotHash)
    var onAnswerChanged: ((String) -> Unit)? = null

    override fun bind(holder: OpenAnswerHolder) {
        holder.binding.errorText.text = question

        holder.binding.answerInputView.maxLines = 1

        // Multiline rows get a fixed height from a dimension resource and unlimited lines, others
        // wrap their content with one line. Both branches reassign the params, so a recycled view
        // does not keep the previous row's height.
        if (multiline) {
            holder.binding.answerInputLayout.layoutParams = holder.binding.answerInputLayout.layoutParams.apply {
                height = holder.binding.root.resources.getDimensionPixelSize(R.dimen.open_answer_min_height)
            }
            holder.binding.answerInputView.maxLines = Int.MAX_VALUE
        } else {
            holder.binding.answerInputLayout.layoutParams = holder.binding.answerInputLayout.layoutParams.apply {
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            holder.binding.answerInputView.maxLines = 1
        }

        with(holder.binding.answerInputView) {
            // The previous watcher is removed first; otherwise a recycled input would keep calling
            // an earlier model's callback as well as this one's.
            removeTextChangedListener(holder.watcher)
            holder.watcher = OpenAnswerTextWatcher().apply {
                addTextChangedListener(this)
            }

            // Keeps the cursor where it was, clamped to the new text: a cursor at 10 with a
            // 4-character answer ends at 4. A null answer leaves the field's text and cursor
            // untouched.
            answer?.let {
                val cursorOffset = this.selectionEnd
                setTextWithoutNotify(it)
                setSelection(minOf(text?.length ?: 0, cursorOffset))
            }
        }
    }

    override fun unbind(holder: OpenAnswerHolder) {
        holder.binding.answerInputView.removeTextChangedListener(holder.watcher)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.act_quiz_open_answer
    }

    inner class OpenAnswerTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onAnswerChanged?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    }

    class OpenAnswerHolder : ViewBindingHolder<VAdapterTextInputBinding>(VAdapterTextInputBinding::bind) {
        var watcher: OpenAnswerTextWatcher? = null
    }
}
