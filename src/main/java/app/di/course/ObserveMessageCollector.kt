/*
 * Turns an error's type into text using the fragment's context and shows it as a simple snackbar;
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
package app.di.course

import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment

/**
 * Shows an error from the view model as a snackbar.
 */
class ObserveMessageCollector(val fragment: CourseInfoFragment) {
    operator fun invoke(errorMessage: ErrorMessage) {
        val errorType = errorMessage.errorType
        val context = this.fragment.requireContext()
        val message: String = errorType.resolve(context)
        this.fragment.showSnackbarMessage(message = UiText.Simple(message))
    }
}
