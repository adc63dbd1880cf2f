/*
 * Reports a tap as the item key plus the inverted checked state read through the holder's binding.
 */
package app.quiz.item

import android.view.View

internal class HolderToggleClickListener(
    private val model: QuizItemModel,
    private val holder: QuizItemModel.Holder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onCheckedChange?.invoke(model.itemKey, !holder.binding.cardView.isChecked)
    }
}
