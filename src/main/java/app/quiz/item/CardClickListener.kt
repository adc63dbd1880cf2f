/*
 * On a tap, passes the model's item key and the opposite of the card's current checked state to
 * the model's callback.
 */
package app.quiz.item

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterQuizItemBinding

internal class CardClickListener(
    private val model: QuizItemModel,
    private val binding: VAdapterQuizItemBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onCheckedChange?.invoke(
            model.itemKey,
            !(binding.cardView.isChecked)
        )
    }
}
