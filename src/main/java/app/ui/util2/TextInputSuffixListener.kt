/*
 * Makes the layout's suffix text view visible again on every layout change of the view this
 * listener is attached to, whatever the old or new bounds are.
 */
package app.ui.util2

import android.view.View
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError

class TextInputSuffixListener(private val textInputLayout: TextInputLayoutWithError) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        textInputLayout.suffixTextView.visibility = View.VISIBLE
    }

}
