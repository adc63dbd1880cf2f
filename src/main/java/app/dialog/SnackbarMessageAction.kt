/*
 * Acts as a function that shows an indefinite snackbar with literal message text and an action
 * button labelled from a resource. It prefers an explicitly passed view over the host fragment's
 * snackbar view. It returns the shown snackbar, or null when neither view exists.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.base.UiText
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.R

internal class SnackbarMessageAction(
    private val view: View?,
    private val hostFragment: BaseFragment,
    private val message: UiText.Simple,
    private val actionTextResId: Int,
    private val anchorViewId: Int,
    private val retryAction: () -> Unit,
) : Function0<Snackbar?> {

    override fun invoke(): Snackbar? {
        // A non-null view wins, and the fragment is asked only as a fallback.
        val hostView = view ?: hostFragment.getSnackbarHostView() ?: return null
        val messageText = message.text
        return Snackbar.make(hostView, messageText, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionTextResId) { retryAction.invoke() }
            .setTextColor(ContextCompat.getColor(hostView.context, R.color.blue_03))
            .setBackgroundTint(ContextCompat.getColor(hostView.context, R.color.white))
            .also {
                // An anchorViewId of 0 leaves the snackbar unanchored.
                if (anchorViewId != 0) {
                    it.setAnchorView(anchorViewId)
                }
                it.show()
            }
    }
}
