/*
 * Places the caret after the last character of the field.
 */
package app.ui2

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

fun CustomTextInputEditText.moveCursorToEnd() {
    setSelection(length())
}
