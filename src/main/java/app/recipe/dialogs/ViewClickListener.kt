/*
 * A click listener with two behaviours chosen by kind. With 0 it hides the keyboard of the target
 * autocomplete field; otherwise the target swap dish fragment navigates back. A target of the
 * wrong type throws ClassCastException.
 */
package app.recipe.dialogs

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.ui2.hideKeyboard
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment

class ViewClickListener(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            val textView = target as AppCompatAutoCompleteTextView
            textView.hideKeyboard()
        } else {
            val fragment = target as SwapSelectDishFragment
            fragment.navigateBack()
        }
    }
}
