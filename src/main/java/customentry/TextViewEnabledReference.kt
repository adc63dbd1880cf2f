/*
 * Adapts a TextView into a Boolean callback that sets whether the view is enabled.
 */
package customentry

import android.widget.TextView

class TextViewEnabledReference(
    private val textView: TextView
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        this.textView.setEnabled(enabled)
    }
}
