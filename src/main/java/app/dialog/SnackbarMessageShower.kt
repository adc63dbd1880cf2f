/*
 * Acts as a function that delegates to showSnackbarWithAction with a caller-chosen duration. It
 * uses the given view or, failing that, the host fragment's snackbar view, and yields null when
 * neither exists.
 */
package app.dialog

import android.view.View
import app.ui2.showSnackbarWithAction
import com.google.android.material.snackbar.Snackbar

internal class SnackbarMessageShower(
    private val view: View?,
    private val hostFragment: BaseFragment,
    private val messageResId: Int,
    private val actionResId: Int,
    private val anchorViewId: Int,
    private val retryAction: () -> Unit,
    private val durationMillis: Int
) : Function0<Snackbar?> {

    override fun invoke(): Snackbar? {
        val hostView: View? = view ?: hostFragment.getSnackbarHostView()

        return hostView?.let { it.showSnackbarWithAction(messageResId, actionResId, anchorViewId, retryAction, durationMillis) }
    }

}
