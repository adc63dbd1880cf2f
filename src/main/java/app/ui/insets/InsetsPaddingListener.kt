/*
 * Keeps a quiz scroll view clear of the on-screen keyboard by setting its bottom padding, on every
 * insets change, to the keyboard inset plus the bottom button height.
 */
package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.veltelio.uniwell.R

class InsetsPaddingListener(
    private val view: View,
    private val owner: QuizBodyMeasurementFragment
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, listener: WindowInsetsCompat): WindowInsetsCompat {
        val insets = listener.getInsets(WindowInsetsCompat.Type.ime())
        val buttonHeight = this.view.context.resources.getDimensionPixelSize(R.dimen.bottom_button_height)
        // With the keyboard hidden the ime inset is 0, so the padding equals the button height
        // alone.
        val imeBottomInset = insets.bottom + buttonHeight

        with(owner.binding) {
            scrollView.setPadding(
                scrollView.paddingLeft,
                scrollView.paddingTop,
                scrollView.paddingRight,
                imeBottomInset
            )
        }

        return listener
    }
}
