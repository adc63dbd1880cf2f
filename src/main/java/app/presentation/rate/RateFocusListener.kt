/*
 * Shows the review field's hint and character counter only while the field has focus.
 */
package app.presentation.rate

import android.view.View
import app.ui.binding.FormWithCheckboxesBinding
import com.veltelio.uniwell.presentation.course.rate.fragment.LessonRateDialog

class RateFocusListener(
    private val binding: FormWithCheckboxesBinding,
    private val dialog: LessonRateDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding.inputLayout) {
            isHintEnabled = hasFocus
            isCounterEnabled = hasFocus
            // The counter limit is read again from the dialog's validator on every focus change,
            // whether focus was gained or lost.
            counterMaxLength = dialog.viewModel.validator.inputMaxLength
        }
    }
}
