/*
 * Acts as a function that builds and shows an indefinite snackbar with a retry button on the host
 * fragment's snackbar view. The message is formatted from a string resource with its arguments.
 * The button title is either resolved the same way or used as literal text. Nothing is shown, and
 * null is returned, when the host has no snackbar view.
 */
package app.dialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.UiText
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.R

internal class SnackbarButtonAction(
    private val hostFragment: BaseFragment,
    private val message: UiText.Resource,
    private val buttonTitle: UiText,
    private val anchorViewId: Int,
    private val retryAction: () -> Unit,
) : Function0<Snackbar?> {

    override fun invoke(): Snackbar? {
        val hostView = hostFragment.getSnackbarHostView() ?: return null
        // The spread operator passes the argument list as varargs to the format. For example, args
        // [3] fill a %1$d placeholder.
        val messageString = hostView.context.getString(message.resId, * message.args.toTypedArray())
        val buttonString = when (buttonTitle) {
            is UiText.Resource -> hostView.context.getString(buttonTitle.resId, *buttonTitle.args.toTypedArray())
            is UiText.Simple -> buttonTitle.text
        }
        return Snackbar.make(hostView, messageString, Snackbar.LENGTH_INDEFINITE).apply {
            // Long messages wrap to at most five lines. The null-safe lookup skips this if the
            // text view is absent.
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
            setAction(buttonString) { retryAction.invoke() }
            setTextColor(ContextCompat.getColor(context, R.color.blue_03))
            setBackgroundTint(ContextCompat.getColor(context, R.color.white))
            // An anchorViewId of 0 means no anchor is set.
            if (anchorViewId != 0) {
                setAnchorView(anchorViewId)
            }
            show()
        }
    }


}
