/*
 * Shows each incoming message as a snackbar on the fragment's view, and does nothing once the view
 * is gone.
 */
package app.galdara

import app.ui2.showSnackbar
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import app.base.UiText

class GaldaRaSnackbarObserver(private val fragment: GaldaRaFragment) {

    suspend fun emit(message: UiText) {
        fragment.view?.showSnackbar(message, 0, -1)
    }
}
